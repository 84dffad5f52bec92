/*
 * Action-sheet choice that sets the sex label on the personal screen to "男". The item index is
 * ignored, and this class sends nothing to the server.
 */
package com.brisalia.wdty.ui;

import com.brisalia.wdty.widget.ActionSheetDialog;

class MaleSexSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final PersonalActivity activity;

    MaleSexSheetListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSheetItemClick(int which) {
        activity.tv_personal_sex.setText("男");
    }
}
