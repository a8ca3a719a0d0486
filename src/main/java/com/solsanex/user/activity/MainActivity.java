/*
 * Hosts the app's main screen: it inflates activity_main and places a DashboardFragment in
 * fragment_container, which is where the add-money entry point lives.
 */
package com.solsanex.user.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solsanex.user.R$id;
import com.solsanex.user.R$layout;
import com.solsanex.user.fragments.DashboardFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_main);

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would throw away that restored fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R$id.fragment_container, new DashboardFragment())
                    .commit();
        }
    }
}
