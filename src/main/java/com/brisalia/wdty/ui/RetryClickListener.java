package com.brisalia.wdty.ui;

import android.view.View;

/**
 * Shows the loading state and retries the focus list request.
 */
class RetryClickListener implements View.OnClickListener {

    RetryClickListener(final FocusPostListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // Error type 2 is set before the request starts.
        activity.errorLayout.setErrorType(2);
        activity.loadPosts();
    }

    final FocusPostListActivity activity;
}
