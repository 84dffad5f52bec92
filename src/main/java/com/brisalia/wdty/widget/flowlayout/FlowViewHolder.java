package com.brisalia.wdty.widget.flowlayout;

/**
 * The view that holds the tag views, as TagAdapter.getView(FlowViewHolder, ...) receives it; it is
 * the FlowLayout the tags are added to.
 */
public interface FlowViewHolder {
}
