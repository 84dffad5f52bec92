/*
 * Binds Commnity_ListFragment's error_layout field to the required error_layout view in the
 * source, failing with the quoted description if it is absent. unbind clears the field.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class Commnity_ListFragment$$ViewBinder<T extends com.brisalia.wdty.ui.fragment.Commnity_ListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'");
    target.error_layout = finder.castView(view, R.id.error_layout, "field 'error_layout'");
  }

  @Override public void unbind(T target) {
    target.error_layout = null;
  }
}
