/*
 * Hosts a web login page in a web view and lets that page call back into the app through two
 * JavaScript bridges. One bridge receives the login result and writes the uid and username into
 * shared app state. For a uid other than "0" it also records the sign-in with analytics, posts a
 * bus message, returns result 1001 and closes. The other bridge lets the page ask the app to load
 * a URL with the app's header map. The toolbar tap and the back key both walk the web history
 * first and only leave when there is none.
 */
package com.brisalia.wdty.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.ActivityStack;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.model.UserInfoData;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.RxBus;
import com.brisalia.wdty.widget.ProgressWebView;
import com.umeng.analytics.MobclickAgent;

@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class LoginActivity extends BaseSwipeActivity {

    @Bind(R.id.toolbar)
    TextView toolbar;
    @Bind(R.id.webview_detail)
    ProgressWebView mWebView;

    @Override
    @SuppressLint("AddJavascriptInterface")
    protected void initParams(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_detail);
        ButterKnife.bind(this);
        toolbar.setText("登录");
        // Interfaces are registered before loadUrl because the web view exposes them to a page
        // only from its next load onward.
        mWebView.addJavascriptInterface(new LoginResultBridge(), "brisaliaMoblieLoginEntranceTAP");
        mWebView.addJavascriptInterface(new UrlLoaderBridge(), "androidgeturl");
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.loadUrl("https://m.lending-portal.example/member.php?mod=logging&action=login&_isapp=1");
        mWebView.setWebViewClient(new LoginWebViewClient(this));
    }

    @Override
    protected void initView() {
        toolbar.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    // Methods marked @JavascriptInterface are invoked by the web view on a background thread, not
    // on the UI thread.
    public class LoginResultBridge {
        @JavascriptInterface
        public void accept(String username, String uid) {
            // A uid of "0" only stores "0" on the user info and keeps the screen open; mApp.uid
            // and the username are left untouched.
            if ("0".equals(uid)) {
                if (mApp.userInfo == null)
                    mApp.userInfo = new UserInfoData();
                mApp.userInfo.setUid("0");
            } else {
                mApp.uid = uid;
                if (mApp.userInfo == null)
                    mApp.userInfo = new UserInfoData();
                mApp.userInfo.setUid(uid);
                mApp.userInfo.setUsername(username);
                MobclickAgent.onProfileSignIn("" + uid);
                RxBus.getInstance().post("WEBMESSAGE", 2);
                // Returns code 1001 with the launching intent to the caller before closing.
                setResult(1001, getIntent());
                finish();
            }
        }
    }

    public class UrlLoaderBridge {
        @JavascriptInterface
        public String accept(String url) {
            // The load is posted to the web view's own thread, since the bridge call arrives on a
            // background thread. The URL is returned unchanged to the script.
            mWebView.post(() -> mWebView.loadUrl(url, mWebviewHeadMap));
            return url;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through web history; with none left it reopens MainActivity if it is
        // not already in the stack, then closes. Returning true consumes the key either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                try {
                    // A failure while looking up or starting MainActivity is printed and the
                    // screen still closes.
                    if(ActivityStack.findActivity(MainActivity.class) == null) ActivityNavigator.start(mactivity, MainActivity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
