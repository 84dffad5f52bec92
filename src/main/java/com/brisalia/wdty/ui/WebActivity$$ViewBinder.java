/*
 * Binds the web activity's four view fields from their layout ids and clears them again on unbind.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.widget.ProgressWebView;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field given in the third argument when the
    // id is absent, so the layout must contain all four views.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webview_detail, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview_detail, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.toolbar_ima_right, "field 'toolbarImaRight'");
    target.toolbarImaRight = finder.castView(view, R.id.toolbar_ima_right, "field 'toolbarImaRight'");
    // mToolbarView is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.ToolbarView, "field 'mToolbarView'");
    target.mToolbarView = view;
  }

  /**
   * Nulling the fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mWebView = null;
    target.toolbarImaRight = null;
    target.mToolbarView = null;
  }
}
