/*
 * Toggles the "Isselect" flag of the tapped option in the drawer's option list between "0" and "1"
 * and refreshes the option adapter. Other options keep their flags, so several can be selected at
 * once. Nothing happens while the drawer layout is null.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    FilterItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.mDrawerLayout != null) {
            for(int i = 0; i < activity.optionData.size(); ++i) {
                Map<String, String> option = activity.optionData.get(i);
                if (position == i) {
                    if (option.get("Isselect").equals("1")) {
                        option.put("Isselect", "0");
                    } else {
                        option.put("Isselect", "1");
                    }
                }

                activity.optionAdapter.notifyDataSetChanged();
            }
        }

    }
}
