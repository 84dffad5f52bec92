/*
 * Binds FrontPageFragment's viewPagerTab field to the required front_viewpagertab view in the
 * source, cast to the field's type, and unbind sets it back to null.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class FrontPageFragment$$ViewBinder<T extends com.brisalia.wdty.ui.fragment.FrontPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.front_viewpagertab, "field 'viewPagerTab'");
    target.viewPagerTab = finder.castView(view, R.id.front_viewpagertab, "field 'viewPagerTab'");
  }

  @Override public void unbind(T target) {
    target.viewPagerTab = null;
  }
}
