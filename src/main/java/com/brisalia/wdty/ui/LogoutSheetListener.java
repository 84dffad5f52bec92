/*
 * Action-sheet choice that logs out through the application object and then finishes the settings
 * screen. The item index is ignored.
 */
package com.brisalia.wdty.ui;

import com.brisalia.wdty.widget.ActionSheetDialog;

class LogoutSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final PersonalSettingActivity activity;

    LogoutSheetListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSheetItemClick(int which) {
        activity.mApp.logout();
        activity.finish();
    }
}
