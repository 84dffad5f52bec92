/*
 * Turns a tap in one section's grid into a platform callback: the section index is fixed at
 * construction and the tapped cell index picks the id and name from that section's parallel arrays
 * in the adapter.
 */
package com.brisalia.wdty.adapter;

import android.view.View;
import android.widget.AdapterView;

class StickyGridItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final StickyAdapter adapter;

    final int    position;

    StickyGridItemClickListener(StickyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // An index out of range or a null array is printed and the tap is dropped.
        try {
            String platformId = adapter.platids.get(this.position)[i];
            String platformName = adapter.platformNames.get(this.position)[i];
            adapter.gridItemClickListener.onItemClick(platformId, platformName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
