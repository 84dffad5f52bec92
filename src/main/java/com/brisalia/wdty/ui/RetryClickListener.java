/*
 * Retry button handler that switches the FocusPostListActivity error layout to its loading state
 * and calls loadPosts again.
 */
package com.brisalia.wdty.ui;

import android.view.View;

import com.brisalia.wdty.ui.empty.EmptyLayout;

class RetryClickListener implements View.OnClickListener {

    RetryClickListener(final FocusPostListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        activity.loadPosts();
    }

    final FocusPostListActivity activity;
}
