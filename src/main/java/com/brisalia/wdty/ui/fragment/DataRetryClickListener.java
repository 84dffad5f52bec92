package com.brisalia.wdty.ui.fragment;

import android.view.View;

/**
 * Retry button for the data fragment: sets error type 2, then reloads.
 */
class DataRetryClickListener implements View.OnClickListener {
    final Front_DataFragment fragment;

    DataRetryClickListener(Front_DataFragment front_dataFragment) {
        this.fragment = front_dataFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.error_layout.setErrorType(2);
        fragment.loadData();
    }
}
