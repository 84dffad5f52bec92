/*
 * Retry button handler for Front_InstituteFragment. It shows the loading state in the error layout
 * before calling loadData, so progress is visible while the list is requested again.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import com.brisalia.wdty.ui.empty.EmptyLayout;

class InstituteRetryClickListener implements View.OnClickListener {
    final Front_InstituteFragment fragment;

    InstituteRetryClickListener(Front_InstituteFragment front_instituteFragment) {
        this.fragment = front_instituteFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        fragment.loadData();
    }
}
