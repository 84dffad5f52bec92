package com.brisalia.wdty.adapter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards a tap in the grid of one sticky section to the adapter's grid callback.
 */
class StickyGridItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final StickyAdapter StickyAdapter;

    final int    position;

    StickyGridItemClickListener(StickyAdapter stickyadapter, int i) {
        StickyAdapter = stickyadapter;
        position = i;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The section is fixed at creation; the index selects a cell within it. An index out of
        // range or a missing callback is logged and ignored.
        try {
            String s = StickyAdapter.platids.get(this.position)[i];
            String s1 = StickyAdapter.mCountries.get(this.position)[i];
            StickyAdapter.iGridOnitemClick.onItemClick(s, s1);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
