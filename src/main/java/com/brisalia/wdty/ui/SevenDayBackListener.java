/*
 * Closes SevenDayDataActivity by calling finish on it whenever the attached view is clicked; the
 * clicked view is ignored.
 */
package com.brisalia.wdty.ui;

import android.view.View;

class SevenDayBackListener implements View.OnClickListener {

    final SevenDayDataActivity sevenDayActivity;

    SevenDayBackListener(SevenDayDataActivity activity) {
        this.sevenDayActivity = activity;
    }

    @Override
    public void onClick(View v) {
        sevenDayActivity.finish();
    }
}
