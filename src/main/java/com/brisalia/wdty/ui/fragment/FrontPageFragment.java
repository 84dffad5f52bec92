/*
 * Builds the front page as five tabs in a ViewPager linked to a SmartTabLayout.
 * Front_InstituteFragment is used for two of the tabs, told apart by the "titleId" argument. The
 * pager uses this fragment's child fragment manager. The first tab's text is enlarged to 18sp, and
 * page changes go to a FrontPageTabChangeListener that holds this fragment.
 */
package com.brisalia.wdty.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class FrontPageFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Tab titles. Their order must match the order of the pages.add calls in initParams.
     */
    String[] titles = new String[]{"新闻", "专栏", "数据", "评级", "天眼报告"};

    @Bind(R.id.front_viewpagertab)
    SmartTabLayout viewPagerTab;
    ViewPager viewPager;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        initContentView(R.layout.fragment_front_page);

        viewPager = (ViewPager) findView(R.id.frag_front_viewPager);
        FragmentPagerItems pages = new FragmentPagerItems(activity);
        pages.add(FragmentPagerItem.of(titles[0], Front_NewsFragment.class));
        Bundle bundle1 = new Bundle();
        // The second tab gets titleId 2 and the fifth gets titleId 1. Both are
        // Front_InstituteFragment.
        bundle1.putInt("titleId", 2);
        Bundle bundle5 = new Bundle();
        bundle5.putInt("titleId", 1);

        pages.add(FragmentPagerItem.of(titles[1], Front_InstituteFragment.class, bundle1));
        pages.add(FragmentPagerItem.of(titles[2], Front_DataFragment.class));
        pages.add(FragmentPagerItem.of(titles[3], Front_RatingFragment.class));
        pages.add(FragmentPagerItem.of(titles[4], Front_InstituteFragment.class, bundle5));
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);
        // Casts the first tab view to TextView, so the tab layout must render plain TextView tabs.
        TextView textView = (TextView) viewPagerTab.getTabAt(0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

    }

    @Override
    protected void initView() {
        viewPagerTab.setOnPageChangeListener(new FrontPageTabChangeListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
