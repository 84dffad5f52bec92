package com.brisalia.wdty.listener;

/**
 * Told when a web page has finished loading. Callers call onPageLoadFinished(); implementers
 * override either name.
 */
public interface WebPageCallback {
    default void onPageLoadFinished() {
        // Overriding this without calling onLoadFinished means onLoadFinished is never called.
        onLoadFinished();
    }

    default void onLoadFinished() {
    }
}
