/*
 * Pull-to-refresh listener that asks FeedBackActivity to reload its replies through refreshReplies
 * each time the user swipes down.
 */
package com.brisalia.wdty.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    RefreshListener(final FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override public void onRefresh() {
        activity.refreshReplies();
    }

    final FeedBackActivity activity;
}
