/*
 * Click handler that finishes the collection screen it was built with, whatever view was clicked.
 */
package com.brisalia.wdty.ui;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
    final MyCollectionActivity activity;

    CloseActivityListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
