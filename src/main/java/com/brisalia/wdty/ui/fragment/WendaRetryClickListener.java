package com.brisalia.wdty.ui.fragment;

import android.view.View;

class WendaRetryClickListener implements View.OnClickListener {
    final Plat_WendaFragment fragment;

    WendaRetryClickListener(Plat_WendaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Shows the loading state before loadData is called again.
        fragment.error_layout.setErrorType(2);
        fragment.loadData();
    }
}
