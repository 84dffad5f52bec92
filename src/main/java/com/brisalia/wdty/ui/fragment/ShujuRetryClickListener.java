/*
 * Retries the statistics load: the loading state is shown first, then the fragment's loadData is
 * called, so the callback's result replaces the loading state.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import com.brisalia.wdty.ui.empty.EmptyLayout;

/**
 * 重新加载数据
 */
class ShujuRetryClickListener implements View.OnClickListener {
    final Plat_ShujuFragment fragment;

    ShujuRetryClickListener(Plat_ShujuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        fragment.loadData();
    }
}
