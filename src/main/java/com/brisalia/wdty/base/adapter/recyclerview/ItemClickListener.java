package com.brisalia.wdty.base.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Told of taps on a row of a BaseRecyclerAdapter; position is the row's index in the adapter's
 * data list.
 */
public interface ItemClickListener {

    void onItemClick(ViewGroup parent, View view, int position);

    /**
     * Returning true consumes the long press; false lets it pass on.
     */
    boolean onItemLongClick(ViewGroup parent, View view, int position);
}
