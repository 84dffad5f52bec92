package com.brisalia.wdty.base.adapter.recyclerview;

import android.content.Context;

import java.util.List;

/**
 * A single-layout RecyclerView adapter with an optional header row (see recycler.CommonAdapter).
 */
public abstract class CommonAdapter<T> extends com.brisalia.wdty.base.adapter.recycler.CommonAdapter<T> {

    /**
     * Sits between recycler.CommonAdapter and common.CommonAdapter; refresh is its only addition.
     */
    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Redraws every row from the current data.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
