/*
 * Runnable that reloads mWebView of the activity held by the given WebViewStatusAction.
 */
package com.brisalia.wdty.ui;

class WebViewReloadTask implements Runnable {

    WebViewReloadTask(WebViewStatusAction outer) {

        this.outer = outer;
    }

    @Override public void run() {
        outer.activity.mWebView.reload();
    }

    final WebViewStatusAction outer;
}
