/*
 * Runnable that shows the settings screen's share dialog after making it cancelable by the back
 * key and by a touch outside it.
 */
package com.brisalia.wdty.ui;

class ShowHintRunnable implements Runnable {
    final PersonalSettingActivity activity;

    ShowHintRunnable(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.shareDialog.setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .show();
    }
}
