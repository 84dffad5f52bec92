/*
 * Toggles the "Isselect" flag of the tapped grid item between "0" and "1" and refreshes the grid
 * adapter. Other items keep their flags, so several can be selected. A position outside the list
 * changes nothing.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.widget.AdapterView;

class MainItemSelectListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for(int i = 0; i < activity.gridData.size(); ++i) {
            if (i == position) {
                if (activity.gridData.get(i).get("Isselect").equals("1")) {
                    activity.gridData.get(i).put("Isselect", "0");
                } else {
                    activity.gridData.get(i).put("Isselect", "1");
                }
            }
        }

        activity.gridAdapter.notifyDataSetChanged();
    }
}
