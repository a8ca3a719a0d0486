/*
 * Binds bank nodes read from the database to rows of bank_item_lay: each row shows the bank's name
 * and logo, and tapping it opens AddMoneyWithBank with that bank's name, logo and time as extras.
 * The adapter does not load data itself; its owner fills banks and must call notifyDataSetChanged
 * after each change.
 */
package com.solsanex.user.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.user.R$id;
import com.solsanex.user.R$layout;
import com.solsanex.user.activity.AddMoneyWithBank;
import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<DataSnapshot> banks = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough because each bind looks its views up by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R$layout.bank_item_lay, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataSnapshot bank = banks.get(position);
        String name = bank.child("name").getValue(String.class);
        String logo = bank.child("logo").getValue(String.class);
        // time is not displayed; it is only forwarded in the intent below.
        String time = bank.child("time").getValue(String.class);

        View item = holder.itemView;
        ((TextView) item.findViewById(R$id.bankNameTv)).setText(name);
        Glide.with(item).load(logo).into((ImageView) item.findViewById(R$id.bankLogo));

        // The listener captures this bind's values, so a recycled row always opens the bank it
        // currently shows.
        item.setOnClickListener(view -> view.getContext().startActivity(new Intent(view.getContext(), AddMoneyWithBank.class)
                .putExtra("name", name)
                .putExtra("logo", logo)
                .putExtra("time", time)));
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }
}
