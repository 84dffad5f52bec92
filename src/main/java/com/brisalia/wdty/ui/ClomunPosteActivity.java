/*
 * Shows a web page for writing a post under a toolbar: the left text closes the screen and the
 * right text asks the page to submit. The page address comes from the launching intent, and the
 * activity itself is the click listener.
 */
package com.brisalia.wdty.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.widget.ProgressWebView;

public class ClomunPosteActivity extends BaseSwipeActivity {

    @Override
    protected void initParams(Bundle state) {
        setContentView(R.layout.activity_clomun_poste);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        column_webview_post.loadUrl(getIntent().getStringExtra("path"), mWebviewHeadMap);
        toolbar.setText("发帖");
        toolbarTextRight.setText("发表");
    }

    @Override
    protected void initView() {
        toolbar.setOnClickListener(this);
        toolbarTextRight.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar:
                this.finish();
                break;
            case R.id.toolbar_text_right:
                // Runs the page's own postThread function instead of posting from Java.
                column_webview_post.loadUrl("javascript:postThread()");
                break;
        }
    }


    @Bind(R.id.toolbar)
    TextView toolbar;
    @Bind(R.id.toolbar_text_right)
    TextView toolbarTextRight;

    @Bind(R.id.column_webview_post)
    ProgressWebView column_webview_post;
}
