/*
 * Click handler that closes the FocusPostListActivity it was built with by calling finish on it,
 * whichever view was clicked.
 */
package com.brisalia.wdty.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    BackClickListener(final FocusPostListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }

    final FocusPostListActivity activity;
}
