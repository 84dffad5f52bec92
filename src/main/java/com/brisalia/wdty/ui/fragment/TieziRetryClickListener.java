package com.brisalia.wdty.ui.fragment;

import android.view.View;

class TieziRetryClickListener implements View.OnClickListener {
    final Plat_TieziFragment fragment;

    TieziRetryClickListener(Plat_TieziFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Shows the loading state before loadData is called again.
        fragment.error_layout.setErrorType(2);
        fragment.loadData();
    }
}
