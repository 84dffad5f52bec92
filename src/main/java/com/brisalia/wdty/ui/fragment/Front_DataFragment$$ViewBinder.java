/*
 * Assigns the fragment's error_layout from the view with id error_layout when bind runs, and
 * clears that single reference again in unbind.
 */
package com.brisalia.wdty.ui.fragment;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class Front_DataFragment$$ViewBinder<T extends Front_DataFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.error_layout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'"), R.id.error_layout, "field 'error_layout'");
  }

  @Override public void unbind(T target) {
    target.error_layout = null;
  }
}
