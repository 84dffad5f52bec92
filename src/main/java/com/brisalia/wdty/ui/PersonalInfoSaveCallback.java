/*
 * Handles the reply to saving profile edits on the personal screen. Only code 2006 copies the
 * pending gender code, province, city and bio from the activity into its user info object and
 * stores that profile through the application. Every outcome closes the loading dialog, and a
 * failed request also shows a toast.
 */
package com.brisalia.wdty.ui;

import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.util.GetResultParser;
import com.brisalia.wdty.util.ToastUtils;

class PersonalInfoSaveCallback extends HttpCallback {
    final PersonalActivity activity;

    PersonalInfoSaveCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception error) {
        super.onError(error);
        activity.dismissLoadingDialog();
        ToastUtils.showToast("修改失败");
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        GetResult result = GetResultParser.parseGetResult(response);
        if ("2006".equals(result.getCode())) {
            // The activity fields are read when the reply arrives, so they must still hold the
            // values that were sent with the request.
            activity.userInfo.setGender(activity.genderCode);
            activity.userInfo.setResideprovince(activity.province);
            activity.userInfo.setResidecity(activity.city);
            activity.userInfo.setBio(activity.bio);
            activity.mApp.saveUserProfile(activity.userInfo);
            ToastUtils.showToast("修改成功");
            activity.dismissLoadingDialog();
        } else {
            // On rejection the loading dialog is closed and the server message is shown.
            activity.dismissLoadingDialog();
            activity.showDialog(result.getMessage());
        }

    }
}
