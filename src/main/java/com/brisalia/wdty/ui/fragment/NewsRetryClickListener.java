/*
 * Retry button handler for Front_NewsFragment. It shows the loading state in the error layout and
 * then calls loadNewsList to request the news list again.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import com.brisalia.wdty.ui.empty.EmptyLayout;

class NewsRetryClickListener implements View.OnClickListener {
    final Front_NewsFragment fragment;

    NewsRetryClickListener(Front_NewsFragment front_newsFragment) {
        this.fragment = front_newsFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        fragment.loadNewsList();
    }
}
