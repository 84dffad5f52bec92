/*
 * Click handler for a banner page built on a successful banner reply. It keeps the news item
 * captured when the page was built and passes it to the owning fragment's openNewsDetail.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import com.brisalia.wdty.model.NewsConsultData;

class BannerItemClickListener implements View.OnClickListener {
    final BannerCallback owner;
    final NewsConsultData data;

    BannerItemClickListener(BannerCallback bannerCallback, NewsConsultData newsConsultData) {
        this.owner = bannerCallback;
        this.data = newsConsultData;
    }

    @Override
    public void onClick(View view) {
        owner.fragment.openNewsDetail(this.data);
    }
}
