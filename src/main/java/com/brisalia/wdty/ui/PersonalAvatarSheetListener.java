/*
 * Action-sheet choice that hands off to the personal screen's takePhotoWithCamera method. The item
 * index is ignored, and the sheet's other choices are handled elsewhere.
 */
package com.brisalia.wdty.ui;

import com.brisalia.wdty.widget.ActionSheetDialog;

class PersonalAvatarSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final PersonalActivity activity;

    PersonalAvatarSheetListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSheetItemClick(int which) {
        activity.takePhotoWithCamera();
    }
}
