package com.brisalia.wdty.ui;

import android.view.View;

/**
 * Retry button: shows the loading state, then asks for the filter conditions again.
 */
class MainErrorRetryListener implements View.OnClickListener {
    final MainActivity activity;

    MainErrorRetryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.infomation_error_layout.setErrorType(2);
        activity.loadSearchConditions();
    }
}
