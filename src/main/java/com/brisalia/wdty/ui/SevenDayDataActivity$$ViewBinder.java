/*
 * Binds the ranking screen's title text, list, toolbar container and error layout to the
 * activity's fields, and nulls them all on unbind. Every view is required, so a layout missing any
 * of these ids fails the bind with the field's name in the message.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.ui.empty.EmptyLayout;

public class SevenDayDataActivity$$ViewBinder<T extends SevenDayDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.data_listview_data, "field 'mDataLv'");
    target.mDataLv = finder.castView(view, R.id.data_listview_data, "field 'mDataLv'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbar_layout'");
    // toolbar_layout is declared as a plain View and is stored without a cast.
    target.toolbar_layout = view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'");
    target.error_layout = finder.castView(view, R.id.error_layout, "field 'error_layout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mDataLv = null;
    target.toolbar_layout = null;
    target.error_layout = null;
  }
}
