package com.brisalia.wdty.listener;

/**
 * Told which board (fid and name) was picked in the board list.
 */
public interface BoardSelectListener {
    void onBoardSelected(String fid, String name);
}
