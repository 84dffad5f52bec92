package com.brisalia.wdty.ui;

import android.view.View;

import com.brisalia.wdty.ui.empty.EmptyLayout;

/**
 * A retry puts the error view into state 2 and searches again.
 */
class SearchErrorRetryListener implements View.OnClickListener {
    final InformationSearchListActivity activity;

    SearchErrorRetryListener(InformationSearchListActivity informationSearchListActivity) {
        activity = informationSearchListActivity;
    }

    @Override
    public void onClick(View v) {
        activity.error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        activity.loadResults();
    }
}
