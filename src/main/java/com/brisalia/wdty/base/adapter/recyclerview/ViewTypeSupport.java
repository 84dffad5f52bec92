package com.brisalia.wdty.base.adapter.recyclerview;

/**
 * Tells a BaseRecyclerAdapter the view type of each row and the layout of each view type.
 */
public interface ViewTypeSupport<T> {

    /**
     * The layout id to inflate for rows of this view type.
     */
    int getViewType(int viewType);

    /**
     * The view type of the row at this position.
     */
    int getItemType(int position, T item);
}
