/*
 * Feeds the add-money screen's pager one page per entry in titles, and getTabTitle gives the label
 * for each tab.
 */
package com.solsanex.user.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solsanex.user.fragments.BankingBFragment;

public class AddMoneyPagerAdapter extends FragmentStateAdapter {

    /**
     * Its length sets the page count, so adding a title adds a page that still shows a
     * BankingBFragment.
     */
    public final String[] titles = {"Bank"};

    public AddMoneyPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        return new BankingBFragment();
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public String getTabTitle(int position) {
        // A position outside 0..titles.length-1 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
