package com.brisalia.wdty.ui.fragment;

import android.view.View;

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
        // Shows the loading state before loadData is called again.
        fragment.error_layout.setErrorType(2);
        fragment.loadData();
    }
}
