/*
 * Retry callback for CommnityFragment whose only action is calling the fragment's hideBottomView;
 * it starts no reload itself.
 */
package com.brisalia.wdty.ui.fragment;

import com.brisalia.wdty.listener.OnRetryListener;

class CommunityRetryListener implements OnRetryListener {
    final CommnityFragment fragment;

    CommunityRetryListener(CommnityFragment commnityFragment) {
        this.fragment = commnityFragment;
    }

    @Override
    public void retry() {
        fragment.hideBottomView();
    }
}
