/*
 * Retry click handler for Plat_DataProblemActivity's error layout: it shows the loading state,
 * then calls refreshData.
 */
package com.brisalia.wdty.ui;

import android.view.View;

import com.brisalia.wdty.ui.empty.EmptyLayout;

class DataProblemRetryListener implements View.OnClickListener {

    final Plat_DataProblemActivity dataProblemActivity;

    DataProblemRetryListener(Plat_DataProblemActivity dataProblemActivity) {
        this.dataProblemActivity = dataProblemActivity;
    }

    @Override
    public void onClick(View v) {
        // Set before refreshData so the tap gets immediate feedback.
        dataProblemActivity.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        dataProblemActivity.refreshData();
    }
}
