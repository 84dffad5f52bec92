/*
 * Page-change listener for FrontPageFragment's view pager that marks the selected tab by its text
 * size; scroll and scroll-state events are ignored.
 */
package com.brisalia.wdty.ui.fragment;

import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.TextView;

class FrontPageTabChangeListener implements ViewPager.OnPageChangeListener {
    final FrontPageFragment fragment;

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    FrontPageTabChangeListener(FrontPageFragment frontPageFragment) {
        this.fragment = frontPageFragment;
    }

    // Enlarges the title of the selected tab
    @Override
    public void onPageSelected(int position) {
        // The loop covers exactly five tabs and resets each one on every selection. For example,
        // selecting page 2 sets tab 2 to 18sp and tabs 0, 1, 3 and 4 to 16sp.
        for (int tab = 0; tab < 5; tab++) {
            TextView textView = (TextView) fragment.viewPagerTab.getTabAt(tab);
            if (tab == position) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            }
        }
    }
}
