/*
 * Shows the list of banks in bBankingRecycler. Once the view exists, it attaches a BankAdapter and
 * reads the banks node a single time, replacing the adapter's list with that node's children and
 * refreshing the list. Later changes in the database are not picked up.
 */
package com.solsanex.user.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.user.R$id;
import com.solsanex.user.R$layout;
import com.solsanex.user.adapters.BankAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class BankingBFragment extends Fragment {

    /**
     * A field, so the same adapter outlives a destroyed view and is attached again when
     * onViewCreated runs once more.
     */
    public BankAdapter adapter = new BankAdapter();

    public BankingBFragment() {
        super(R$layout.fragment_banking_b);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R$id.bBankingRecycler);
        recyclerView.setAdapter(adapter);

        FirebaseDatabase.getInstance().getReference("banks").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Clearing first keeps a repeat read, such as after the view is recreated, from
                // duplicating rows.
                adapter.banks.clear();
                for (DataSnapshot bank : snapshot.getChildren()) {
                    adapter.banks.add(bank);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }
}
