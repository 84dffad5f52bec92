/*
 * Retry button handler for the community list. It switches the error layout to its loading state
 * and then asks Commnity_ListFragment to load its data again.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import com.brisalia.wdty.ui.empty.EmptyLayout;

class CommunityRetryClickListener implements View.OnClickListener {
    final Commnity_ListFragment fragment;

    CommunityRetryClickListener(Commnity_ListFragment commntyListFragment) {
        this.fragment = commntyListFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        fragment.loadData();
    }
}
