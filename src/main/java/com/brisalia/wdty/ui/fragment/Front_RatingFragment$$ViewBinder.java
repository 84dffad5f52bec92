/*
 * Generated ButterKnife binder for the rating fragment: bind finds the required error layout in
 * the given source and stores it on the target, and unbind clears that reference again.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.example.ltest.R;
import com.brisalia.wdty.ui.empty.EmptyLayout;

public class Front_RatingFragment$$ViewBinder<T extends Front_RatingFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'");
    target.error_layout = finder.castView(view, R.id.error_layout, "field 'error_layout'");
  }

  @Override public void unbind(T target) {
    target.error_layout = null;
  }
}
