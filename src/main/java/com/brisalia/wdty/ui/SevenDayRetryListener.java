/*
 * Click handler for the seven-day screen's retry action; the clicked view is ignored and all work
 * goes through the activity.
 */
package com.brisalia.wdty.ui;

import android.view.View;

import com.brisalia.wdty.ui.empty.EmptyLayout;

/**
 * Retry button: sets error type 2, then reloads through loadRankData.
 */
class SevenDayRetryListener implements View.OnClickListener {

    final SevenDayDataActivity sevenDayActivity;

    SevenDayRetryListener(SevenDayDataActivity activity) {
        this.sevenDayActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before loadRankData; setting it afterwards could overwrite a state that call has
        // already applied.
        sevenDayActivity.error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        sevenDayActivity.loadRankData();
    }
}
