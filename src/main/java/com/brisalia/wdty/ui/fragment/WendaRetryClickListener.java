/*
 * Retries the question list load: the state layout switches to loading, then the fragment's
 * loadData is called, and its callback later sets the final state.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import com.brisalia.wdty.ui.empty.EmptyLayout;

class WendaRetryClickListener implements View.OnClickListener {
    final Plat_WendaFragment fragment;

    WendaRetryClickListener(Plat_WendaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        fragment.loadData();
    }
}
