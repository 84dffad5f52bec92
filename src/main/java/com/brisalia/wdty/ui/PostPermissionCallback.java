/*
 * Handles the post-permission reply for CommunityMoreActivity and dismisses its loading dialog on
 * every outcome. Code 200 with data "1" opens ClomunPosteActivity on the new-thread page of forum
 * fid. Other data, other codes and network failures each show a dialog instead.
 */
package com.brisalia.wdty.ui;

import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.GetResultParser;

class PostPermissionCallback extends HttpCallback {

    PostPermissionCallback(final CommunityMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(String result) {
        super.onSuccess(result);
        activity.dismissLoadingDialog();
        GetResult getResult = GetResultParser.parseGetResult(result);
        if (getResult.getCode().equals("200")) {
            // Only the exact string "1" allows posting, so "0" or "true" gets the no-permission
            // dialog.
            if (getResult.getData().equals("1")) {
                // The page address ends with the activity's fid, so fid 12 opens the new-thread
                // form with fid=12.
                ActivityNavigator.startWebForResult(activity.mactivity, ClomunPosteActivity.class,
                        "http://www.community.example/forum.php?mod=post&action=newthread&fid=" + activity.fid, "");
            } else {
                activity.showDialog("抱歉！你没有权限在该板块发帖。");
            }
        } else {
            activity.showDialog(getResult.getMessage());
        }
    }

    @Override public void onFailure(Exception e) {
        super.onFailure(e);
        activity.dismissLoadingDialog();
        // Unlike a non-200 code, a failure shows a fixed network message rather than a server
        // message.
        activity.showDialog("跳转失败，请检查网络连接");
    }

    final CommunityMoreActivity activity;
}
