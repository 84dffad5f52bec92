package com.brisalia.wdty.ui.fragment;

import android.view.View;

import com.brisalia.wdty.ui.SevenDayDataActivity;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.UiUtils;

/**
 * Opens the seven-day data screen for the rank key in rankKey[0]; the array must have at least
 * one element.
 */
class SevenDayItemClickListener implements View.OnClickListener {
    final Front_DataFragment.MyListAdapter adapter;
    final String[] rankKey;

    SevenDayItemClickListener(Front_DataFragment.MyListAdapter myListAdapter, String[] rankKey) {
        this.adapter = myListAdapter;
        this.rankKey = rankKey;
    }

    @Override
    public void onClick(View view) {
        // Fast repeat taps are ignored.
        if (!UiUtils.isFastClick()) {
            ActivityNavigator.startWithKey(adapter.fragment.activity, SevenDayDataActivity.class, this.rankKey[0]);
        }
    }
}
