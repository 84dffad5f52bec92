/*
 * When WebActivity's page finishes loading, shows the right toolbar image and sets the toolbar
 * text to the page's title. The exception is a pageTitle of "关于我们", which keeps that fixed text.
 */
package com.brisalia.wdty.ui;

import android.view.View;

import com.brisalia.wdty.listener.WebPageCallback;

class WebPageTitleCallback implements WebPageCallback {

    final WebActivity webActivity;

    WebPageTitleCallback(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onLoadFinished() {
        try {
            webActivity.toolbarImaRight.setVisibility(View.VISIBLE);
            // The fixed text keeps the about page's label from being replaced by the web
            // document's own title.
            webActivity.toolbar.setText("关于我们".equals(webActivity.pageTitle) ? "关于我们" :
                    webActivity.mWebView.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
