/*
 * Opens the detail screen for one news row when it is tapped, by calling openNewsDetail on the
 * fragment held by the owning BannerCallback.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import com.brisalia.wdty.model.NewsConsultData;

class NewsConsultClickListener implements View.OnClickListener {
    final BannerCallback owner;
    final NewsConsultData newsData;

    NewsConsultClickListener(BannerCallback owner, NewsConsultData newsData) {
        this.owner = owner;
        this.newsData = newsData;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.openNewsDetail(newsData);
    }
}
