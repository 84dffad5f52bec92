package com.brisalia.wdty.base;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brisalia.wdty.ActivityStack;
import com.brisalia.wdty.AppContext;
import com.brisalia.wdty.ui.dialog.SweetAlertDialog;
import com.brisalia.wdty.util.ToastUtils;
import com.brisalia.wdty.util.UiUtils;
import com.brisalia.wdty.widget.ShareDialog;
import com.example.ltest.R;
import com.umeng.socialize.media.UMImage;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Base of every screen after the splash. onCreate runs initParams (which sets the content view and
 * binds it), then initView, then initData. The screen is kept on ActivityStack while it lives.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    /** This screen, for helpers that need the Activity. */
    public BaseActivity mactivity;
    public AppContext mApp;
    /** Extra headers sent with every page a web view of this screen loads. */
    public Map<String, String> mWebviewHeadMap = new HashMap<>();
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mactivity = this;
        // Throws ClassCastException unless the application class is AppContext.
        mApp = (AppContext) getApplication();
        // Pushed before the init steps run; onDestroy removes it, so the stack holds the screen
        // for its whole life.
        ActivityStack.getInstance().pushActivity(this);
        // initView looks up views in the layout initParams sets, so these three calls must keep
        // this order.
        initParams(savedInstanceState);
        initView();
        initData(savedInstanceState);
    }

    protected abstract void initParams(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views ButterKnife bound to this screen, so none are held after it is
        // destroyed.
        ButterKnife.unbind(this);
        ActivityStack.getInstance().removeActivity(this);
    }

    /**
     * Subclasses handle their own views; the base acts on no click.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * A message dialog with the text as its title.
     */
    public void showDialog(String msg) {
        new UiUtils().showAlertDialog(msg, this);
    }

    /**
     * A dialog with the message, OK and cancel; OK calls the listener, which closes the dialog.
     */
    public void showConfirmDialog(String msg, SweetAlertDialog.OnSweetClickListener onConfirm) {
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        // Back closes the dialog without calling onConfirm.
        dialog.setCancelable(true);
        dialog.setTitleText(msg).setConfirmText("确定").setCancelText("取消").setConfirmClickListener(onConfirm);
        dialog.show();
    }

    public void showLoadingDialog() {
        // One dialog is made per screen and reused; the message is set only when it is first made.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setIndeterminate(true);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Can be called when no dialog was ever shown or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Opens the share sheet for a link, with the app icon as its image.
     */
    public void OpenShareContent(String title, String url, String text) {
        // The launcher icon is decoded again on every call.
        UMImage image = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        new ShareDialog(this, title, url, text, image).build()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .show();
    }

    /**
     * The update check at start; it says nothing when the app is up to date.
     */
    public void umengUpdate() {
        // The update listener is global to UmengUpdateAgent; clearing it keeps a listener left by
        // PerumengUpdate from reporting this silent check.
        UmengUpdateAgent.setUpdateListener(null);
        UmengUpdateAgent.update(this);
    }

    /**
     * The update check the user asks for; its result is shown.
     */
    public void PerumengUpdate() {
        // This listener holds the screen until umengUpdate clears it.
        UmengUpdateAgent.setUpdateListener(new UpdateResultListener(this));
        UmengUpdateAgent.forceUpdate(this);
    }
}
