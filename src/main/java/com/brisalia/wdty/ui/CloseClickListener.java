/*
 * Click handler that closes the CommunityMoreActivity it was built with by calling finish on it,
 * whichever view was clicked.
 */
package com.brisalia.wdty.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    CloseClickListener(final CommunityMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }

    final CommunityMoreActivity activity;
}
