/*
 * Shows a two-page favourites screen: a ViewPager with a news page (Front_InstituteFragment) and a
 * posts page (Commnity_ListFragment), both given one Bundle with type MY_COLLECT, and a
 * SmartTabLayout tied to the pager as its tab strip. A click on the toolbar goes to
 * CloseActivityListener.
 */
package com.brisalia.wdty.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseActivity;
import com.brisalia.wdty.ui.fragment.Commnity_ListFragment;
import com.brisalia.wdty.ui.fragment.Front_InstituteFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity {

    @Bind(R.id.collect_tab)
    SmartTabLayout collectTab;
    @Bind(R.id.collect_viewPager)
    ViewPager collectViewPager;
    @Bind(R.id.toolbar)
    TextView toolbar;


    @Override
    protected void initParams(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collection);
        // Binding must follow setContentView, since the views are looked up in that layout.
        ButterKnife.bind(this);
        FragmentPagerItems lists = new FragmentPagerItems(mactivity);
        Bundle bundle = new Bundle();
        bundle.putString("type", "MY_COLLECT");
        lists.add(FragmentPagerItem.of("新闻", Front_InstituteFragment.class, bundle));
        // Both items share one Bundle instance, which the pager adapter passes as arguments when
        // it creates each fragment.
        lists.add(FragmentPagerItem.of("帖子", Commnity_ListFragment.class, bundle));
        FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), lists);
        collectViewPager.setAdapter(pagerAdapter);
        // Called after the adapter is set so the tab strip builds its tabs from the two page
        // titles.
        collectTab.setViewPager(collectViewPager);
        toolbar.setText("我的收藏");
    }

    @Override
    protected void initView() {
        toolbar.setOnClickListener(new CloseActivityListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
