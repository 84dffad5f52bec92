/*
 * Butter Knife view binder for CommnityFragment. bind looks up each required view by id in the
 * source and assigns it to the matching target field, casting it to the field's type. unbind sets
 * the same five fields back to null.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class CommnityFragment$$ViewBinder<T extends com.brisalia.wdty.ui.fragment.CommnityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewPagerTab'");
    target.viewPagerTab = finder.castView(view, R.id.viewpagertab, "field 'viewPagerTab'");
    view = finder.findRequiredView(source, R.id.frag_more_btn, "field 'frag_more_btn'");
    target.frag_more_btn = finder.castView(view, R.id.frag_more_btn, "field 'frag_more_btn'");
    view = finder.findRequiredView(source, R.id.toolbar_ima_right, "field 'toolbar_ima_right'");
    target.toolbar_ima_right = finder.castView(view, R.id.toolbar_ima_right, "field 'toolbar_ima_right'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.show_view, "field 'show_view'");
    // show_view is declared as a plain View, so the found view is assigned without a castView
    // step.
    target.show_view = view;
  }

  /**
   * Clearing the fields drops the fragment's references to the old view hierarchy.
   */
  @Override public void unbind(T target) {
    target.viewPagerTab = null;
    target.frag_more_btn = null;
    target.toolbar_ima_right = null;
    target.toolbar = null;
    target.show_view = null;
  }
}
