/*
 * Action-sheet choice that sets the sex label on the personal screen to "保密". The item index is
 * ignored, and this class sends nothing to the server.
 */
package com.brisalia.wdty.ui;

import com.brisalia.wdty.widget.ActionSheetDialog;

class SecretSexSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final PersonalActivity activity;

    SecretSexSheetListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSheetItemClick(int which) {
        activity.tv_personal_sex.setText("保密");
    }
}
