/*
 * Handles the reply to the current user's profile request for PersonalFragment. A "200" reply is
 * parsed into UserInfoData, stored on both the fragment and the application object, and saved
 * through the app. It is then shown as name, bio and a round avatar. Other codes show the server
 * message, and a transport failure shows a fixed dialog.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.example.ltest.R;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.model.UserInfoData;
import com.brisalia.wdty.util.CircleTransformation;
import com.brisalia.wdty.util.GetResultParser;

class UserInfoCallback extends HttpCallback {
    final PersonalFragment fragment;

    UserInfoCallback(PersonalFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        super.onFailure(e);
        this.fragment.activity.showDialog("获取用户信息失败");
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        GetResult result = GetResultParser.parseGetResult(response);
        // Comparing from the constant sends a null code to the message dialog instead of throwing.
        if("200".equals(result.getCode())) {
            this.fragment.loaded = false;
            this.fragment.app.userInfo = this.fragment.userInfo = JSON.parseObject(result.getData(), UserInfoData.class);
            this.fragment.app.saveUserInfo(this.fragment.userInfo);
            this.fragment.personal_name.setText(this.fragment.userInfo.getUsername());
            this.fragment.personal_motto.setText(this.fragment.userInfo.getBio());
            // Glide loads the avatar for the user's uid, crops it to a circle and shows the
            // placeholder drawable until the image arrives.
            com.bumptech.glide.Glide.with(this.fragment.activity).load(this.fragment.app.getAvatarUrl(this.fragment.userInfo.getUid()))
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(this.fragment.activity)})
                    .placeholder(R.drawable.user_circle_icon).into(this.fragment.personal_imagelogo);
            // Keeps the success path from reaching the message dialog below.
            return;
        }

            this.fragment.activity.showDialog(result.getMessage());

    }
}
