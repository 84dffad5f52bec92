package com.brisalia.wdty.listener;

/**
 * Told which grid cell was tapped: its id (a platform id, or "url,aid" for an advert) and its name.
 */
public interface ItemClickListener {
    void onItemClick(String id, String name);
}
