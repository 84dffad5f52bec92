/*
 * Item click listener for a rank list on Front_DataFragment that looks up the tapped row in
 * rankData and opens PlatFormActivity with that entry's id and platform name. Fast repeat clicks
 * and an empty rankData are ignored, and an entry with a null or empty id opens nothing. Any
 * exception during the lookup ends in a toast instead.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brisalia.wdty.ui.PlatFormActivity;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.ToastUtils;
import com.brisalia.wdty.util.UiUtils;

/**
 * Opens a platform's detail page from a rank list row, using rankKey[0] as the rankData key.
 */
class PlatformItemClickListener implements AdapterView.OnItemClickListener {
    final Front_DataFragment.MyListAdapter adapter;
    final String[] rankKey;

    PlatformItemClickListener(Front_DataFragment.MyListAdapter myListAdapter, String[] rankKey) {
        this.adapter = myListAdapter;
        this.rankKey = rankKey;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        try {
            // Position 0 is the list header, so rows are shifted by one
            if (!UiUtils.isFastClick() && adapter.fragment.rankData.size() != 0) {
                // For example, tapping position 3 reads element 2 of the list. Tapping the header
                // at position 0 asks for index -1, and like a missing key this throws and ends in
                // the toast.
                String id = adapter.fragment.rankData.get(this.rankKey[0]).get(position - 1).getId();
                String platform_name = adapter.fragment.rankData.get(this.rankKey[0]).get(position - 1).getPlatform_name();
                if (!(id == null || id.isEmpty())) {
                    ActivityNavigator.startWithIdAndName(adapter.fragment.activity, PlatFormActivity.class, id, platform_name);
                }
            }
        } catch (Exception e) {
            ToastUtils.showToast("数据有误");
        }
    }
}
