/*
 * Binds the login screen's web view and toolbar title from the source onto the target, failing on
 * a missing id, and clears both fields on unbind.
 */
package com.brisalia.wdty.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.example.ltest.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_detail, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview_detail, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clearing both fields releases the views held by the target.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.toolbar = null;
  }
}
