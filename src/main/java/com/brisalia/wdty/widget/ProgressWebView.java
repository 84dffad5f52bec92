/*
 * Shows each load's progress as a thin horizontal bar pinned to the top-left corner, and records
 * whether the last main-frame load ended without an error. The chrome client drives the bar from
 * progress callbacks. The view client clears the outcome flags when a page starts and marks a
 * failure on a main-frame error. When the page finishes, it sets both flags before telling the
 * listener, so the listener can read them at once.
 */
package com.brisalia.wdty.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.brisalia.wdty.listener.WebPageCallback;
import com.brisalia.wdty.util.DensityUtil;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;

/**
 * Web view with JavaScript on and a thin progress bar along its top edge. When a page finishes,
 * pageLoaded and isSuccessLoaded tell whether it loaded without error, and the listener given to
 * setWebviewLoadCompleteListener is told.
 */
public class ProgressWebView extends ObservableWebView {

    /** The last page finished loading without an error. */
    public boolean pageLoaded;
    /** Same as pageLoaded. */
    public boolean isSuccessLoaded;

    private final ProgressBar progressBar;
    private WebPageCallback loadCompleteListener;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The horizontal style draws a bar that setProgress fills; the default ProgressBar style
        // is an indeterminate spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = DensityUtil.dp2px(context, 2);
        // WebView is an AbsoluteLayout, so these params pin the bar at x 0, y 0, across the full
        // width and 2 dp high.
        addView(progressBar, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
        setWebChromeClient(new ProgressChromeClient());
        setWebViewClient(new LoadStateClient());
    }

    public void setWebviewLoadCompleteListener(WebPageCallback listener) {
        loadCompleteListener = listener;
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // At 100 the bar is hidden; any lower value, as when the next load begins, shows it
            // again.
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            super.onProgressChanged(view, newProgress);
        }
    }

    private class LoadStateClient extends WebViewClient {
        /**
         * Set by a main-frame error and cleared at each page start, so an error only counts
         * against the load it happened in.
         */
        private boolean failed;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            failed = false;
            pageLoaded = false;
            isSuccessLoaded = false;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors of subresources such as images or scripts do not stop the page from counting
            // as loaded.
            if (request.isForMainFrame()) {
                failed = true;
            }
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Both flags are written before the listener runs, so the listener sees this load's
            // outcome.
            pageLoaded = !failed;
            isSuccessLoaded = !failed;
            if (loadCompleteListener != null) {
                loadCompleteListener.onPageLoadFinished();
            }
        }
    }
}
