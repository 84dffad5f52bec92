/*
 * Retry click for the main screen's error layout: it shows the loading state first, then requests
 * the search conditions again.
 */
package com.brisalia.wdty.ui;

import android.view.View;

import com.brisalia.wdty.ui.empty.EmptyLayout;

class MainErrorRetryListener implements View.OnClickListener {
    final MainActivity activity;

    MainErrorRetryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.infomation_error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        activity.loadSearchConditions();
    }
}
