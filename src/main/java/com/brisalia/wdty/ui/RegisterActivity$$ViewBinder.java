/*
 * Binds the registration screen's title text and web view to the activity's fields, and nulls both
 * on unbind so the activity stops holding the views. Both views are required, so a missing or
 * mistyped view fails the bind and names the quoted field.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.widget.ProgressWebView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webview_detail, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview_detail, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mWebView = null;
  }
}
