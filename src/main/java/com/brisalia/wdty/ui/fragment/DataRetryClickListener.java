/*
 * Retry button handler for Front_DataFragment. It shows the loading state in the error layout and
 * then calls the fragment's loadData to request the figures again.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import com.brisalia.wdty.ui.empty.EmptyLayout;

class DataRetryClickListener implements View.OnClickListener {
    final Front_DataFragment fragment;

    DataRetryClickListener(Front_DataFragment front_dataFragment) {
        this.fragment = front_dataFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        fragment.loadData();
    }
}
