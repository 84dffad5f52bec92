/*
 * Action-sheet choice that hands off to the personal screen's pickPhotoFromGallery method. The
 * item index is ignored, and the other choices are handled elsewhere.
 */
package com.brisalia.wdty.ui;

import com.brisalia.wdty.widget.ActionSheetDialog;

class PersonalPhotoSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final PersonalActivity activity;

    PersonalPhotoSheetListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSheetItemClick(int which) {
        activity.pickPhotoFromGallery();
    }
}
