/*
 * Turns a tap on a channel grid cell into a board selection on the owning adapter's listener,
 * passing the cell's tag string and its text.
 */
package com.brisalia.wdty.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brisalia.wdty.util.UiUtils;

class ChannelChildClickListener implements AdapterView.OnItemClickListener {

    final ChannelExpandableAdapter owner;

    ChannelChildClickListener(ChannelExpandableAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (!UiUtils.isFastClick() && view instanceof TextView) {

                TextView v = (TextView)view;
                // The listener is read at click time, so one set after the grid was bound still
                // applies; a null tag throws here and the catch below swallows it.
                if (this.owner.itemClickListener != null)
                    this.owner.itemClickListener.onBoardSelected(v.getTag().toString(), v.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
