/*
 * Opens the platform page for the clicked row, passing the row map's id and name plus a fixed
 * "Koubei" value; the adapter's context must be an Activity for the cast to hold.
 */
package com.brisalia.wdty.ui;

import android.app.Activity;
import android.view.View;

import com.brisalia.wdty.util.ActivityNavigator;

import java.util.Map;

class PlatFormClickListener implements View.OnClickListener {
    final PlatFormAdapter adapter;
    final Map item;

    PlatFormClickListener(PlatFormAdapter platFormAdapter, Map arg) {
        adapter = platFormAdapter;
        item = arg;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startWithStatus((Activity) adapter.mContext, PlatFormActivity.class, (String) item.get("id"), (String) item.get("name"), "Koubei");
    }
}
