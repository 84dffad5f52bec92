/*
 * Binds the three views that ClomunPosteActivity declares. bind looks up each id in the source,
 * casts the view to the field's type and assigns it, and unbind sets the same fields back to null.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.widget.ProgressWebView;

public class ClomunPosteActivity$$ViewBinder<T extends ClomunPosteActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the field description when the id is
        // absent, so the layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_text_right, "field 'toolbarTextRight'");
        target.toolbarTextRight = finder.castView(view, R.id.toolbar_text_right, "field 'toolbarTextRight'");
        view = finder.findRequiredView(source, R.id.column_webview_post, "field 'column_webview_post'");
        target.column_webview_post = finder.castView(view, R.id.column_webview_post, "field 'column_webview_post'");
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.toolbarTextRight = null;
        target.column_webview_post = null;
    }
}
