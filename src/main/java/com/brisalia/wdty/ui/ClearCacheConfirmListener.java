/*
 * Confirm action of the clear-cache dialog: it dismisses the dialog, has the application clear its
 * cache, then sets the shown size to "0KB" without measuring it again.
 */
package com.brisalia.wdty.ui;

import com.brisalia.wdty.ui.dialog.SweetAlertDialog;

class ClearCacheConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final PersonalSettingActivity activity;

    ClearCacheConfirmListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        activity.mApp.clearCache();
        activity.mTvCacheSize.setText("0KB");
    }
}
