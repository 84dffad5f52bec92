/*
 * Shows the loading state in the rating fragment's error layout, then calls loadRatingList again,
 * so a tap retries the request.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import com.brisalia.wdty.ui.empty.EmptyLayout;

class RatingRetryListener implements View.OnClickListener {
    final Front_RatingFragment ratingFragment;

    RatingRetryListener(Front_RatingFragment ratingFragment) {
        this.ratingFragment = ratingFragment;
    }

    @Override
    public void onClick(View v) {
        ratingFragment.error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        ratingFragment.loadRatingList();
    }
}
