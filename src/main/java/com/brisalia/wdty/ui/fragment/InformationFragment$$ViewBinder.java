/*
 * Generated ButterKnife binder that links five required layout views of InformationFragment to its
 * fields, and releases them again on unbind.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.example.ltest.R;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.widget.SearchEditText;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class InformationFragment$$ViewBinder<T extends InformationFragment> implements ViewBinder<T> {
  /**
   * Each view is looked up as required and cast to the field's type, so a missing id or a wrong
   * view type fails during bind with the quoted field name in the message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_text_right, "field 'toolbar_text_right'");
    target.toolbar_text_right = finder.castView(view, R.id.toolbar_text_right, "field 'toolbar_text_right'");
    view = finder.findRequiredView(source, R.id.infor_record_search_edit, "field 'infor_record_search_edit'");
    target.infor_record_search_edit = finder.castView(view, R.id.infor_record_search_edit, "field 'infor_record_search_edit'");
    view = finder.findRequiredView(source, R.id.infor_list, "field 'infor_list'");
    target.infor_list = finder.castView(view, R.id.infor_list, "field 'infor_list'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'");
    target.error_layout = finder.castView(view, R.id.error_layout, "field 'error_layout'");
  }

  /**
   * Clears every bound field so the fragment holds no view references after unbind.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_text_right = null;
    target.infor_record_search_edit = null;
    target.infor_list = null;
    target.error_layout = null;
  }
}
