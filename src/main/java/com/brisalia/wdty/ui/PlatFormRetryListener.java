/*
 * Retry click for the platform screen's error layout: it shows the loading state first, then calls
 * loadPlatformInfo to fetch the platform data again.
 */
package com.brisalia.wdty.ui;

import android.view.View;

import com.brisalia.wdty.ui.empty.EmptyLayout;

class PlatFormRetryListener implements View.OnClickListener {
    final PlatFormActivity activity;

    PlatFormRetryListener(PlatFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        activity.loadPlatformInfo();
    }
}
