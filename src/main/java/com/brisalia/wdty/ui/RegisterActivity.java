/*
 * Registration screen: it loads a web page in a progress web view and takes results back through
 * two JavaScript bridges. initParams calls the app's setCookie for the page address, registers
 * both bridges and only then loads the page, so the bridges are in place before the page's scripts
 * run. LoginBridge writes the signed-in user into the shared app object and closes the screen.
 * UrlBridge lets the page ask the web view to load another address. The back key steps through the
 * web history before it leaves the screen.
 */
package com.brisalia.wdty.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.model.UserInfoData;
import com.brisalia.wdty.widget.ProgressWebView;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册
 */
@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class RegisterActivity extends BaseSwipeActivity {
    @Bind(R.id.toolbar)
    TextView toolbar;
    @Bind(R.id.webview_detail)
    ProgressWebView mWebView;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_detail);
        ButterKnife.bind(this);
        toolbar.setText("注册");
        mApp.setCookie(mactivity, "https://www.lendwatch.example/member.php?mod=register&_isapp=1");
        mWebView.addJavascriptInterface(new LoginBridge(), "brisaliaMoblieLoginEntranceTAP");
        mWebView.addJavascriptInterface(new UrlBridge(), "androidgeturl");
        mWebView.loadUrl("https://www.lendwatch.example/member.php?mod=register&_isapp=1");
    }

    @Override
    protected void initView() {
        toolbar.setOnClickListener(new RegisterBackListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();     // goBack()表示返回WebView的上一页面
            return;
        }
        super.onBackPressed();
    }

    public class UrlBridge {
        @JavascriptInterface
        public String accept(String url) {
            // Bridge methods run on a background thread, not the UI thread, so the load is posted
            // to the web view. It sends mWebviewHeadMap as extra headers, and the same url is
            // handed back to the script.
            mWebView.post(() -> mWebView.loadUrl(url, mWebviewHeadMap));
            return url;
        }
    }

    public class LoginBridge {
        @JavascriptInterface
        public void accept(String userId) {
            // Other screens treat a uid of "0" as not signed in, so it is stored but this screen
            // stays open.
            if ("0".equals(userId)) {
                mApp.uid = "0";
            } else {
                mApp.uid = userId;
                finish();
            }
        }

        @JavascriptInterface
        public void accept(String userName, String userId) {
            if ("0".equals(userId)) {
                if (mApp.userInfo == null) {
                    mApp.userInfo = new UserInfoData();
                }
                mApp.userInfo.setUid("0");
            } else {
                mApp.uid = userId;
                if (mApp.userInfo == null) {
                    mApp.userInfo = new UserInfoData();
                }
                mApp.userInfo.setUid(userId);
                mApp.userInfo.setUsername(userName);
                MobclickAgent.onProfileSignIn(userId + "");
                setResult(1001, getIntent());
                finish();
            }
        }
    }
}
