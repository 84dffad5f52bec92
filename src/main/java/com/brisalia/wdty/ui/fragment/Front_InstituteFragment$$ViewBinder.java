/*
 * Assigns Front_InstituteFragment's refresh layout, list view and error layout by id in bind, and
 * sets all three back to null in unbind. findRequiredView fails with the quoted field description
 * when an id is absent from the layout.
 */
package com.brisalia.wdty.ui.fragment;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class Front_InstituteFragment$$ViewBinder<T extends Front_InstituteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.data_listview_refresh, "field 'mRefreshLayout'"), R.id.data_listview_refresh, "field 'mRefreshLayout'");
    target.mDataLv = finder.castView(finder.findRequiredView(source, R.id.data_listview_data, "field 'mDataLv'"), R.id.data_listview_data, "field 'mDataLv'");
    target.error_layout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'"), R.id.error_layout, "field 'error_layout'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mDataLv = null;
    target.error_layout = null;
  }
}
