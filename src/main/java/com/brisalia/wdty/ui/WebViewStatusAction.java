/*
 * RxJava action for ForumDetailActivity that reads each emitted value as an Integer status: status
 * 2 posts a reload of mWebView, and status 1 or any other value does nothing.
 */
package com.brisalia.wdty.ui;

import rx.functions.Action1;

class WebViewStatusAction implements Action1 {

    WebViewStatusAction(final ForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void call(Object t) {
        // The cast throws ClassCastException for any value that is not an Integer.
        handleStatus((Integer) t);
    }

    public void handleStatus(Integer status) {
        if (status == 1) {

        } else if (status == 2) {
            // Posting runs the reload on the WebView's UI thread, whatever thread emitted the
            // status.
            activity.mWebView.post(new WebViewReloadTask(this));
        }
    }

    final ForumDetailActivity activity;
}
