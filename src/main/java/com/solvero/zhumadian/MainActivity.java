/*
 * Main screen that puts four page fragments behind a sliding tab bar driving a view pager.
 */
package com.solvero.zhumadian;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solvero.zhumadian.home.HomeFragment;
import com.solvero.zhumadian.home.fx.TourismFXTabFragment;
import com.solvero.zhumadian.life.LifeFragment;
import com.solvero.zhumadian.tourism.util.SlidingTabLayout;
import com.solvero.zhumadian.work.WorkFragment;

import java.util.ArrayList;

/**
 * The app's start: the Home, Life, Work and distribution pages under one tab bar.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fragments and the tab titles below are paired by index, so a new page needs an entry in
        // both lists at the same position.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new LifeFragment());
        fragments.add(new WorkFragment());
        fragments.add(TourismFXTabFragment.newInstance(0, 0));
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);
        // With four titles for four fragments, the first title labels HomeFragment and the last
        // labels the distribution fragment.
        tabLayout.setViewPager(findViewById(R.id.view_pager), new String[]{"首页", "生活", "办事", "分销"},
                getSupportFragmentManager(), fragments);
    }
}
