/*
 * Hosts a tabbed pager for adding money. init_views finds the tab strip, the pager and the back
 * button, then set_tabs attaches the pager adapter and links the tabs to its pages.
 * TabLayoutMediator labels each tab with the adapter's title for that position, so tab count and
 * order follow the adapter.
 */
package com.solsanex.user.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.solsanex.user.R$id;
import com.solsanex.user.R$layout;
import com.solsanex.user.adapters.AddMoneyPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class AddMoneyActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public AddMoneyPagerAdapter adapter;
    public ImageView backBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_add_money);

        init_views();
    }

    public final void init_views() {
        tabLayout = findViewById(R$id.offer_tab_lay);
        viewPager = findViewById(R$id.offer_view_pager);

        backBtn = findViewById(R$id.backBtn);
        backBtn.setOnClickListener(view -> finish());

        // Must run after viewPager and tabLayout are found, since it sets the adapter on the pager
        // and binds both views.
        set_tabs();
    }

    public final void set_tabs() {

        adapter = new AddMoneyPagerAdapter(AddMoneyActivity.this);
        viewPager.setAdapter(adapter);

        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setText(adapter.getTabTitle(position));
        }).attach();
    }
}
