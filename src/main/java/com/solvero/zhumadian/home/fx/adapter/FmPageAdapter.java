/*
 * Supplies a ViewPager with fragments and tab titles from two parallel lists, where index i of
 * each list belongs to the same page.
 */
package com.solvero.zhumadian.home.fx.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FmPageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    private FragmentManager fm;
    List<String> strings;
    public FmPageAdapter(List<Fragment> fragmentList, List<String> strings, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.fragmentList=fragmentList;
        this.fm = fm;
        this.strings = strings;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so getItem is never called on it.
        if (fragmentList != null && !fragmentList.isEmpty()) {
            return fragmentList.size();
        }
        return 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same position as fragments, so strings must hold at least as many
        // entries as fragmentList.
        return strings.get(position);
    }
}
