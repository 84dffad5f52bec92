/*
 * Handler that makes the FeedBackActivity adapter redraw its list for every message it gets,
 * whatever the message holds.
 */
package com.brisalia.wdty.ui;

import android.os.Handler;
import android.os.Message;

class FeedBackHandler extends Handler {

    FeedBackHandler(final FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override public void handleMessage(final Message msg) {
        activity.adapter.notifyDataSetChanged();
    }

    final FeedBackActivity activity;
}
