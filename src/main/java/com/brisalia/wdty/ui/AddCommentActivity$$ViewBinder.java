/*
 * Connects the ten view fields of AddCommentActivity to its layout. bind looks up each id in
 * source, casts the view to the field's type and assigns it; unbind sets the same ten fields back
 * to null. ButterKnife.bind(this) in the activity uses this binder, so that call must come after
 * setContentView.
 */
package com.brisalia.wdty.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.example.ltest.R;

/**
 * The bound T extends AddCommentActivity, which lets the binder assign the target's
 * package-private fields directly; making those fields private would stop this class from
 * compiling.
 */
public class AddCommentActivity$$ViewBinder<T extends AddCommentActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field text
    // names the field in the message; castView uses the same text when the view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.goodpl, "field 'tvGoodpl'");
    target.tvGoodpl = finder.castView(view, R.id.goodpl, "field 'tvGoodpl'");
    view = finder.findRequiredView(source, R.id.justsosopl, "field 'tvJustsosopl'");
    target.tvJustsosopl = finder.castView(view, R.id.justsosopl, "field 'tvJustsosopl'");
    view = finder.findRequiredView(source, R.id.badpl, "field 'tvBadpl'");
    target.tvBadpl = finder.castView(view, R.id.badpl, "field 'tvBadpl'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_text_right, "field 'rightTitle'");
    target.rightTitle = finder.castView(view, R.id.toolbar_text_right, "field 'rightTitle'");
    view = finder.findRequiredView(source, R.id.flexbox_layout_id, "field 'tagflowLayout'");
    target.tagflowLayout = finder.castView(view, R.id.flexbox_layout_id, "field 'tagflowLayout'");
    view = finder.findRequiredView(source, R.id.comment_add_tag, "field 'comment_add_tag'");
    target.comment_add_tag = finder.castView(view, R.id.comment_add_tag, "field 'comment_add_tag'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.et_saycontent, "field 'et_saycontent'");
    target.et_saycontent = finder.castView(view, R.id.et_saycontent, "field 'et_saycontent'");
    view = finder.findRequiredView(source, R.id.add_impress_view, "field 'add_impress_view'");
    target.add_impress_view = finder.castView(view, R.id.add_impress_view, "field 'add_impress_view'");
  }

  @Override public void unbind(T target) {
    // Clearing every field lets the views be released after unbind; any field added to bind needs
    // a matching line here.
    target.tvGoodpl = null;
    target.tvJustsosopl = null;
    target.tvBadpl = null;
    target.toolbar = null;
    target.rightTitle = null;
    target.tagflowLayout = null;
    target.comment_add_tag = null;
    target.et_content = null;
    target.et_saycontent = null;
    target.add_impress_view = null;
  }
}
