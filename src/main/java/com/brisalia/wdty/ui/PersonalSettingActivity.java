/*
 * Settings screen: initParams turns on a translucent status bar, inflates and binds the layout,
 * titles the toolbar, prebuilds a share dialog from the launcher icon and three fixed strings, and
 * shows how much space the app's files and cache directories take. initView registers the activity
 * as click listener on the rows, and onClick dispatches on the view id to close the screen, share,
 * open feedback, check for updates, clear the cache after confirmation, open the store listing,
 * open the about page or offer logout. initView reads fields bound in initParams, so it must run
 * after it.
 */
package com.brisalia.wdty.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.CommonUtil;
import com.brisalia.wdty.util.FileUtil;
import com.brisalia.wdty.widget.ActionSheetDialog;
import com.brisalia.wdty.widget.ShareDialog;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class PersonalSettingActivity extends BaseSwipeActivity {

    @Bind(R.id.toolbar)
    TextView toolbar;

    @Bind(R.id.toolbar_text_right)
    TextView toolbar_text_right;

    @Bind(R.id.rela_setting_share)
    TextView rela_setting_share;

    @Bind(R.id.rela_setting_market)
    TextView rela_setting_market;

    @Bind(R.id.rela_setting_feedback)
    TextView rela_setting_feedback;

    @Bind(R.id.rela_setting_about)
    TextView rela_setting_about;

    @Bind(R.id.rela_setting_exit)
    TextView rela_setting_exit;

    @Bind(R.id.rela_setting_update)
    TextView rela_setting_update;

    @Bind(R.id.rela_setting_cleancache)
    RelativeLayout rela_setting_cleancache;

    @Bind(R.id.tv_cache_size)
    TextView mTvCacheSize;

    /**
     * Built once in initParams from the launcher icon and the three strings below.
     */
    ShareDialog shareDialog;
    String shareTitle = "汇信";
    String shareUrl = "http://www.loanview.example/terminal.php";
    String shareContent = "汇信App，提供强大的网贷行业资讯、社区服务、投资记账等功能，让您在投资网贷决策中游刃有余，成为您网贷投资的好帮手。";


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

        // Passing the same flag as value and mask sets only the translucent-status bit and leaves
        // the other window flags unchanged.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 透明状态栏
        setContentView(R.layout.activity_personal_setting);
        // Binding must follow setContentView, since the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        initTitle();
        // The launcher icon is decoded into a Bitmap and wrapped as the share image.
        Bitmap cardBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher);
        UMImage uMImage = new UMImage(this, cardBitmap);
        shareDialog = new ShareDialog(mactivity,shareTitle,shareUrl,shareContent,uMImage).build();
        // Needs mTvCacheSize, so it can only run after ButterKnife.bind above.
        refreshCacheSize();
    }

    private void initTitle() {
        toolbar.setText("设置");
    }

    @Override
    protected void initView() {
        toolbar.setOnClickListener(this);
        toolbar_text_right.setOnClickListener(this);
        rela_setting_share.setOnClickListener(this);
        rela_setting_market.setOnClickListener(this);
        rela_setting_feedback.setOnClickListener(this);
        rela_setting_about.setOnClickListener(this);
        rela_setting_exit.setOnClickListener(this);
        rela_setting_update.setOnClickListener(this);
        // Each registered view reaches onClick; ids without a case, such as toolbar_text_right,
        // fall to default and get only the base-class handling.
        rela_setting_cleancache.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, before the id-specific branch below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar:
                finish();
                break;
            case R.id.rela_setting_share:
                try {
                    // Called from a click on the UI thread, runOnUiThread runs the runnable at
                    // once, so any exception it throws is caught and printed here.
                    runOnUiThread(new ShowHintRunnable(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rela_setting_feedback:
                ActivityNavigator.start(this, FeedBackActivity.class);
                break;
            case R.id.rela_setting_update:
                PerumengUpdate();
                break;
            case R.id.rela_setting_cleancache:
                // Nothing is deleted by the tap itself; clearing happens only through
                // ClearCacheConfirmListener when the user confirms the dialog.
                showConfirmDialog("是否清空缓存?", new ClearCacheConfirmListener(this));
                break;
            case R.id.rela_setting_market:
                try {
                    // Builds a market URI from this app's own package name; when no installed app
                    // handles it, startActivity throws and the catch shows the no-store toast
                    // instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The store listing is opened as a new task, separate from this activity's
                    // stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    showToast("无应用市场");
                    e.printStackTrace();
                }

                break;
            case R.id.rela_setting_about:
                // The version name is appended after a literal V, so a version name of 2.1 yields
                // version=V2.1 in the query.
                ActivityNavigator.startWebForResult(this, WebActivity.class,
                        "http://www.loanview.example/join_mobile.php?version=V" + CommonUtil.getVersionName(), "关于我们");
                break;
            case R.id.rela_setting_exit: {

                ActionSheetDialog dialog = new ActionSheetDialog(mactivity);
                // The sheet can be dismissed by back or by tapping outside, so logout runs only
                // through LogoutSheetListener when the single item is chosen.
                dialog.config().setCancelable(true).setCanceledOnTouchOutside(true);
                dialog.addSheetItem("确定退出登录", ActionSheetDialog.SheetItemColor.Blue, new LogoutSheetListener(this));
                dialog.show();
            }
            break;
            default:

                break;
        }
    }


    /**
     * 刷新缓存大小
     */
    private void refreshCacheSize() {
        // Both the files directory and the cache directory are counted, and their sizes are added
        // into one total.
        File filesDir = mactivity.getFilesDir();
        File cacheDir = mactivity.getCacheDir();

        long cacheSize = 0;
        cacheSize += FileUtil.getFolderSize(filesDir);
        cacheSize += FileUtil.getFolderSize(cacheDir);
        // A zero total shows the fixed text 0KB instead of going through formatSize; for example,
        // empty folders give 0 and display 0KB.
        String cacheSizeText = "0KB";
        if (cacheSize > 0) {
            cacheSizeText = FileUtil.formatSize(cacheSize);


        }
        mTvCacheSize.setText(cacheSizeText);
    }
}
