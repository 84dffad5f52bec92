/*
 * Binds the five views the search list screen uses by looking each id up in the source and casting
 * it onto the matching field of the target. unbind clears the same five fields.
 */
package com.brisalia.wdty.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class InformationSearchListActivity$$ViewBinder<T extends InformationSearchListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing from the layout,
   * so each of these ids must exist in the inflated screen.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.column_listview_data, "field 'columnListviewData'");
    target.columnListviewData = finder.castView(view, R.id.column_listview_data, "field 'columnListviewData'");
    view = finder.findRequiredView(source, R.id.column_listview_refresh, "field 'columnListviewRefresh'");
    target.columnListviewRefresh = finder.castView(view, R.id.column_listview_refresh, "field 'columnListviewRefresh'");
    view = finder.findRequiredView(source, R.id.infomation_search_edt, "field 'infomation_search_edt'");
    target.infomation_search_edt = finder.castView(view, R.id.infomation_search_edt, "field 'infomation_search_edt'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'");
    target.error_layout = finder.castView(view, R.id.error_layout, "field 'error_layout'");
  }

  /**
   * Nulling every bound field drops the target's references to the views, so the views can be
   * collected after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.columnListviewData = null;
    target.columnListviewRefresh = null;
    target.infomation_search_edt = null;
    target.error_layout = null;
  }
}
