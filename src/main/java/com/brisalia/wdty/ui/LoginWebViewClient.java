/*
 * Web view client for the login screen. After each page finishes loading, it copies the page title
 * into the toolbar text when the title is not empty; any exception raised while doing so is
 * printed and ignored.
 */
package com.brisalia.wdty.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.commons.lang3.StringUtils;

class LoginWebViewClient extends WebViewClient {
    final LoginActivity activity;

    LoginWebViewClient(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        try {
            if (StringUtils.isNotEmpty(activity.mWebView.getTitle())) {
                activity.toolbar.setText(activity.mWebView.getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
