/*
 * Opens the right-hand option drawer for a tapped filter row and loads that row's choices into the
 * drawer's option list.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.mDrawerLayout != null) {
            activity.selectedPosition = position;
        }

        activity.mDrawerLayout.openDrawer(activity.infor_right_option_layout);
        // Positions are offset by one from listData, so tapping position 3 reads listData index 2.
        // That row's "value" titles the drawer, and its "key" picks the option list from
        // selectedConditions.
        activity.navigation_name.setText(activity.listData.get(position - 1).get("value"));
        activity.optionData.clear();
        activity.optionData.addAll(activity.selectedConditions.get(activity.listData.get(position - 1).get("key")));
        activity.optionAdapter.notifyDataSetChanged();
    }
}
