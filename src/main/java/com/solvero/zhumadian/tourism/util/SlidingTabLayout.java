/*
 * Draws a row of text tabs inside a horizontal scroller and keeps it in step with a ViewPager both
 * ways: a tab tap moves the pager, and a page change recolours the tabs. setViewPager installs the
 * fragment adapter, rebuilds the row and attaches the one shared page listener. select only
 * recolours, and it casts every child to TextView, so the row must hold just the tabs added here.
 */
package com.solvero.zhumadian.tourism.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvero.zhumadian.home.fx.adapter.FmPageAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One equally wide tab per title above a ViewPager; the tab of the current page is highlighted.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = Color.parseColor("#8089FF");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private final LinearLayout tabStrip;
    /**
     * One listener instance per layout, so it can be removed and re-added without stacking
     * duplicates.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the weighted tabs spread across the visible width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Gives the pager a new adapter over fragments and rebuilds the tabs from titles. Safe to call
     * again with new pages.
     */
    public void setViewPager(ViewPager pager, String[] titles, FragmentManager fm, ArrayList<Fragment> fragments) {
        pager.setAdapter(new FmPageAdapter(fragments, Arrays.asList(titles), fm,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Old tabs are dropped so a second call does not append a second row of titles.
        tabStrip.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> pager.setCurrentItem(index));
            // Width 0 with weight 1 splits the strip equally; three titles each get a third.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Removing first keeps exactly one registration when the same pager is passed again.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        // Highlights the current page at once, because onPageSelected fires only on later changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }
}
