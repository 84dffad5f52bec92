/*
 * Runs the personal centre tab. It sets up the title bar and click targets, and fills the name,
 * motto and round avatar from the app's stored user info. Taps become navigation to the profile,
 * followed posts, collection, settings, login or register screens. initParams sets the layout
 * before initViews touches the bound fields. checkLoginState changes no views itself; it sends
 * message 0 or 1 to PersonalHandler, which holds this fragment, while fetchUserData posts the
 * current uid to the server and leaves the reply to UserInfoCallback.
 */
package com.brisalia.wdty.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.ltest.R;
import com.brisalia.wdty.base.BaseFragment;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.model.UserInfoData;
import com.brisalia.wdty.ui.FocusPostListActivity;
import com.brisalia.wdty.ui.MyCollectionActivity;
import com.brisalia.wdty.ui.PersonalActivity;
import com.brisalia.wdty.ui.PersonalSettingActivity;
import com.brisalia.wdty.ui.RegisterActivity;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.CircleTransformation;
import com.brisalia.wdty.util.StringUtil;
import com.brisalia.wdty.util.UiUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:个人中心  登陆fragment
 */
public class PersonalFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.personal_unlogin)//未登陆
            RelativeLayout personal_unlogin;
    @Bind(R.id.personal_name)//昵称
            TextView personal_name;
    @Bind(R.id.personal_motto)
            TextView personal_motto;
    @Bind(R.id.personal_imagelogo)
            ImageView personal_imagelogo;
    @Bind(R.id.personal_mypage)//我的页面
            RelativeLayout personal_mypage;
    @Bind(R.id.personal_collect)//收藏
            RelativeLayout personal_collect;
    @Bind(R.id.personal_setting)//设置
            RelativeLayout personal_setting;
    @Bind(R.id.personal_login)
            RelativeLayout personal_login;
    @Bind(R.id.toolbar)//标题栏
            TextView toolbar;
    @Bind(R.id.toolbar_ima_right)//标题右侧图片
            ImageView toolbar_ima_right;
    @Bind(R.id.toolbar_text_right)//标题右侧文字
            TextView toolbar_text_right;
    public UserInfoData userInfo;
    boolean loaded = true;

    /**
     * Receives what 0 when app.uid is empty or "0" and what 1 otherwise; the handling lives in
     * PersonalHandler.
     */
    private Handler handler = new PersonalHandler(this);

    @Override
    protected void initParams(Bundle params) {
        initContentView(R.layout.fragment_personal);
        initViews();
        userInfo = app.getUserInfo();
        // With an empty uid the name, motto and avatar keep whatever the layout shows.
        if (!StringUtil.isEmpty(userInfo.getUid())) {
            personal_name.setText(userInfo.getUsername());
            personal_motto.setText(userInfo.getBio());
            // The avatar is cropped to a circle, and user_circle_icon shows both while loading and
            // if the load fails.
            com.bumptech.glide.Glide.with(activity).load(app.getAvatarUrl(userInfo.getUid()))
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(activity)})
                    .placeholder(R.drawable.user_circle_icon).error(R.drawable.user_circle_icon).into(personal_imagelogo);
        }
    }

    @Override
    public void checkLoginState() {
        super.checkLoginState();
        Message msg = new Message();
        // A uid of "0" counts as logged out just like an empty one.
        if (StringUtil.isEmpty(app.uid) || (app.uid.equals("0"))) {
            // 用户未登录
            msg.what = 0;
            handler.sendMessage(msg);
        } else {
            // 用户已经登录
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }


    //1.初始化界面
    private void initViews() {
        //1.1标题栏相关
        toolbar.setText("我的");
        // Clearing all four compound drawables leaves the title as text only.
        toolbar.setCompoundDrawables(null, null, null, null);
        toolbar_text_right.setText("注册");
        personal_mypage.setOnClickListener(this);//我的页面
        personal_collect.setOnClickListener(this);//收藏
        personal_setting.setOnClickListener(this);//设置
        toolbar.setOnClickListener(this);//标题栏
        toolbar_text_right.setOnClickListener(this);//注册
        // The right slot shows the register text, so the right image is hidden.
        toolbar_ima_right.setVisibility(View.GONE);
        personal_login.setOnClickListener(this);//登录
        personal_unlogin.setOnClickListener(this);//登录
        personal_imagelogo.setOnClickListener(this);// imagelogo
    }

    @Override
    protected void initData(Bundle params) {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Sets the same listener on seven of the views that initViews covers. The avatar is left out,
     * and setting a listener again replaces the earlier one.
     */
    @Override
    protected void initView() {
        personal_mypage.setOnClickListener(this);//我的页面
        personal_collect.setOnClickListener(this);//收藏
        personal_setting.setOnClickListener(this);//设置
        toolbar.setOnClickListener(this);//标题栏
        toolbar_text_right.setOnClickListener(this);//注册
        personal_login.setOnClickListener(this);//登录
        personal_unlogin.setOnClickListener(this);//登录
    }

    //2.点击事件
    @Override
    public void onClick(View v) {
        // Clicks that UiUtils.isFastClick reports are dropped before any navigation.
        if (!UiUtils.isFastClick()) {
            // The toolbar title is registered but has no case here, so tapping it does nothing.
            switch (v.getId()) {
                case R.id.personal_imagelogo:
                    // Only the avatar and register entries start a screen for a result.
                    ActivityNavigator.startForResult(activity, PersonalActivity.class);
                    break;
                case R.id.personal_mypage:
                    ActivityNavigator.start(activity, FocusPostListActivity.class);
                    break;
                case R.id.personal_collect:
                    ActivityNavigator.start(activity, MyCollectionActivity.class);
                    break;
                case R.id.personal_setting:
                    ActivityNavigator.start(activity, PersonalSettingActivity.class);
                    break;
                // The logged-out and logged-in header areas both open the login screen.
                case R.id.personal_unlogin:
                case R.id.personal_login:
                    ActivityNavigator.startLogin(activity);
                    break;
                case R.id.toolbar_text_right: //注册
                    ActivityNavigator.startWebForResult(activity, RegisterActivity.class, "", "");
                    break;
            }
        }
    }

    //得到用户的资料
    final void fetchUserData() {
        // Posts app.uid as the only parameter; UserInfoCallback is given this fragment to act on
        // the reply.
        Map<String, String> postParam = new HashMap<>();
        postParam.put("uid", app.uid);
        HttpClient.request("http://api.service.example/Auth/getUserData", postParam, new UserInfoCallback(this));
    }
}
