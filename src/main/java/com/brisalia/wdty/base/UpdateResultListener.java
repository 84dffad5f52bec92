package com.brisalia.wdty.base;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

/**
 * Tells the user that the app is up to date after a check they asked for.
 */
class UpdateResultListener implements UmengUpdateListener {
    /**
     * Held for as long as UmengUpdateAgent keeps this listener.
     */
    final BaseActivity activity;

    UpdateResultListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // Only the up-to-date status shows a toast; any other status shows nothing from here.
        if (updateStatus == UpdateStatus.No) {
            activity.showToast("当前已是最新版本");
        }
    }
}
