/*
 * Shows fragment_dashboard, passed to the Fragment constructor so no onCreateView override is
 * needed. Tapping addMoneyLay opens AddMoneyActivity.
 */
package com.solsanex.user.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solsanex.user.R$id;
import com.solsanex.user.R$layout;
import com.solsanex.user.activity.AddMoneyActivity;

public class DashboardFragment extends Fragment {

    public static boolean dialogShownInCurrentSession = false;

    public DashboardFragment() {
        super(R$layout.fragment_dashboard);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R$id.addMoneyLay).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), AddMoneyActivity.class)));
    }
}
