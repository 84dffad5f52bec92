/*
 * Connects each view field of a ForumDetailActivity to the view with the matching id under the
 * given source, and clears those fields again. bind asks the finder for each id as a required
 * view, casts it to the field's declared type where that type is narrower than View, and stores
 * it. unbind nulls the same eight fields.
 */
package com.brisalia.wdty.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.example.ltest.R;

// Generated code from Butter Knife. Do not modify!
public class ForumDetailActivity$$ViewBinder<T extends ForumDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The ids are looked up one after another, so a layout that lacks one of them makes binding fail
   * at that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webview_detail, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview_detail, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.ed_assess, "field 'ed_assess'");
    target.ed_assess = finder.castView(view, R.id.ed_assess, "field 'ed_assess'");
    view = finder.findRequiredView(source, R.id.say_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.say_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.say_share, "field 'say_share'");
    target.say_share = finder.castView(view, R.id.say_share, "field 'say_share'");
    view = finder.findRequiredView(source, R.id.say_collect, "field 'say_collect'");
    target.say_collect = finder.castView(view, R.id.say_collect, "field 'say_collect'");
    // mBottomView and mToolbarView are plain View fields, so the found view is stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.say_rl, "field 'mBottomView'");
    target.mBottomView = view;
    view = finder.findRequiredView(source, R.id.ToolbarView, "field 'mToolbarView'");
    target.mToolbarView = view;
  }

  /**
   * Nulls exactly the fields that bind set, so any use of them before another bind sees null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mWebView = null;
    target.ed_assess = null;
    target.ivLike = null;
    target.say_share = null;
    target.say_collect = null;
    target.mBottomView = null;
    target.mToolbarView = null;
  }
}
