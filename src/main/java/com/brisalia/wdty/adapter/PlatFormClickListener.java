/*
 * Opens PlatFormActivity on a click, passing the "id" and "name" entries of one result row's map
 * and the fixed status string "Koubei".
 */
package com.brisalia.wdty.adapter;

import android.app.Activity;
import android.view.View;

import com.brisalia.wdty.ui.PlatFormActivity;
import com.brisalia.wdty.util.ActivityNavigator;

import java.util.Map;

class PlatFormClickListener implements android.view.View.OnClickListener {

    final InfoMationSearchResultListAdapter    adapter;

    final Map<String, String> map;

    PlatFormClickListener(InfoMationSearchResultListAdapter adapter, Map<String, String> map) {
        this.adapter = adapter;
        this.map = map;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is cast to Activity, so the adapter must hold an Activity context;
        // missing map keys pass null extras.
        ActivityNavigator.startWithStatus((Activity) adapter.mContext, PlatFormActivity.class,
                map.get("id"), map.get("name"), "Koubei");
    }

}
