/*
 * Receives the server reply to an avatar upload from the personal screen. Every outcome closes the
 * loading dialog. Only code 2005 reloads the cropped image as the shown avatar, stamps a new head
 * time in memory and in storage, and clears Glide's disk cache on a background thread.
 */
package com.brisalia.wdty.ui;

import com.brisalia.wdty.AppContext;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.util.GetResultParser;
import com.brisalia.wdty.util.ImageUtil;
import com.brisalia.wdty.util.ToastUtils;

class AvatarUploadCallback extends HttpCallback {
    final PersonalActivity activity;

    AvatarUploadCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception error) {
        super.onError(error);
        // On a failed request the dialog is closed and a toast is shown; the avatar on screen
        // stays as it was.
        activity.dismissLoadingDialog();
        ToastUtils.showToast("修改头像失败！");
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        GetResult result = GetResultParser.parseGetResult(response);
        // Any other code closes the loading dialog and shows the server message.
        if ("2005".equals(result.getCode())) {
            ToastUtils.showToast("修改头像成功！");
            activity.avatarBitmap = ImageUtil.decodeSampledBitmap(activity.cropImagePath, 200, 200);
            activity.personinfo_img.setImageBitmap(activity.avatarBitmap);
            activity.dismissLoadingDialog();
            // The timestamp is set in memory and then written under "Headtime" at once, so both
            // copies match before the disk cache is cleared.
            activity.mApp.headTime = System.currentTimeMillis() + "";
            AppContext.putStringNow("Headtime", activity.mApp.headTime);
            (new Thread(new AvatarCacheRefreshTask(this))).start();
        } else {
            activity.dismissLoadingDialog();
            activity.showDialog(result.getMessage());
        }

    }
}
