package com.brisalia.wdty.listener;

/**
 * Called when a view asks its owner to try again or to restore its state.
 */
public interface OnRetryListener {
    void retry();
}
