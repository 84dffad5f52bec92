/*
 * Binds the board-selection screen's title, right-hand title text and expandable list to the
 * activity's fields. Each lookup is required, so a layout that lacks one of these ids fails the
 * bind and names the quoted field. unbind nulls the same three fields so the activity stops
 * referencing the views.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class SelectCommentActivity$$ViewBinder<T extends SelectCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_text_right, "field 'rightTitle'");
    target.rightTitle = finder.castView(view, R.id.toolbar_text_right, "field 'rightTitle'");
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expandableListView, "field 'expandableListView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rightTitle = null;
    target.expandableListView = null;
  }
}
