/*
 * Click handler on Front_DataFragment that opens Plat_DataProblemActivity from the fragment's
 * activity. The launch is skipped whenever UiUtils.isFastClick returns true.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import com.brisalia.wdty.ui.Plat_DataProblemActivity;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.UiUtils;

class DataProblemClickListener implements View.OnClickListener {
    final Front_DataFragment fragment;

    DataProblemClickListener(Front_DataFragment front_dataFragment) {
        this.fragment = front_dataFragment;
    }

    @Override
    public void onClick(View view) {
        if (!UiUtils.isFastClick()) {
            ActivityNavigator.start(fragment.activity, Plat_DataProblemActivity.class);
        }
    }
}
