/*
 * Binds the toolbar TextView, the SmartTabLayout and the ViewPager of MyCollectionActivity by id,
 * failing with the field description if any id is missing or mistyped, and nulls the same three
 * fields on unbind.
 */
package com.brisalia.wdty.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * ButterKnife.bind in MyCollectionActivity.initParams reaches this class by its $$ViewBinder name
 * suffix.
 */
public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<TextView>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collect_tab, "field 'collectTab'");
    target.collectTab = finder.<SmartTabLayout>castView(view, R.id.collect_tab, "field 'collectTab'");
    view = finder.findRequiredView(source, R.id.collect_viewPager, "field 'collectViewPager'");
    target.collectViewPager = finder.<ViewPager>castView(view, R.id.collect_viewPager, "field 'collectViewPager'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.collectTab = null;
    target.collectViewPager = null;
  }
}
