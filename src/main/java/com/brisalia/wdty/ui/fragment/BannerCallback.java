/*
 * Handles the reply to the banner request for Front_NewsFragment by turning the first itemOffset
 * entries of the fragment's newsList into banner pages, each an inflated image view paired with
 * the item's title. It then hands bannerViews and bannerTitles to the banner widget. On a "200"
 * reply, the first advert in the data, if there is one, is passed to bindBannerItem before the
 * banner is set. On any other code only the news pages are built, and they get a different click
 * listener. The callback writes straight into the fragment's shared lists, so those lists and
 * newsList must match when it runs.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.example.ltest.R;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.AdvortData;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.util.GetResultParser;

import java.util.List;

class BannerCallback extends HttpCallback {
    final Front_NewsFragment fragment;

    BannerCallback(Front_NewsFragment front_newsFragment) {
        this.fragment = front_newsFragment;
    }

    @Override
    public void onSuccess(String str) {
        int adSlot = 0;
        GetResult result = GetResultParser.parseGetResult(str);
        int i2;
        NewsConsultData newsConsultData;
        if (result.getCode().equals("200")) {
            List<AdvortData> adverts = JSON.parseArray(result.getData(), AdvortData.class);
            // newsList must hold at least itemOffset entries. Adding at index i2 to lists that
            // start empty simply appends, which keeps titles and views aligned by index.
            for (i2 = 0; i2 < fragment.itemOffset; i2++) {
                newsConsultData = fragment.newsList.get(i2);
                fragment.bannerTitles.add(i2, newsConsultData.getTitle());
                fragment.bannerViews.add(i2, View.inflate(fragment.activity, R.layout.view_image, null));
                fragment.bannerViews.get(i2).setOnClickListener(new BannerItemClickListener(this, newsConsultData));
                // A picture value containing "http" is loaded as given. Any other value is treated
                // as a relative path, prefixed with the attachment base address and
                // center-cropped. banner_moren is shown both while loading and on failure.
                if (newsConsultData.getPic().contains("http")) {
                    com.bumptech.glide.Glide.with(fragment.activity).load(newsConsultData.getPic()).placeholder(R.drawable.banner_moren).error(R.drawable.banner_moren).into((ImageView) fragment.bannerViews.get(i2));
                } else {
                    com.bumptech.glide.Glide.with(fragment.activity).load("http://www.netloan.example/data/attachment/" + newsConsultData.getPic()).centerCrop().placeholder(R.drawable.banner_moren).error(R.drawable.banner_moren).into((ImageView) fragment.bannerViews.get(i2));
                }
            }
            if (adverts != null && adverts.size() > 0) {
                // Only the first advert is used, and later entries are ignored.
                AdvortData advortData = adverts.get(0);
                // Banner slot for the ad: its position capped at 3, 0 if negative, 3 if unreadable
                try {
                    // i2 is reused here for the parsed position. For example, "5" caps to slot 3,
                    // "2" gives slot 2 and "-1" leaves adSlot at 0.
                    i2 = Integer.parseInt(advortData.getPosition());
                    int capped = i2 > 3 ? 3 : i2;
                    if (capped >= 0) {
                        adSlot = capped;
                    }
                } catch (Exception e) {
                    adSlot = 3;
                }
                // This call comes before setViewsAndTips, so the banner is set only after the
                // advert has been bound.
                fragment.bindBannerItem(advortData, adSlot);
            }
            fragment.banner.setViewsAndTips(fragment.bannerViews, fragment.bannerTitles);
            return;
        }
        // The non-200 path builds pages the same way, but clicks go to NewsConsultClickListener
        // and no advert is bound.
        for (i2 = 0; i2 < fragment.itemOffset; i2++) {
            newsConsultData = fragment.newsList.get(i2);
            fragment.bannerTitles.add(i2, newsConsultData.getTitle());
            fragment.bannerViews.add(i2, View.inflate(fragment.activity, R.layout.view_image, null));
            fragment.bannerViews.get(i2).setOnClickListener(new NewsConsultClickListener(this, newsConsultData));
            if (newsConsultData.getPic().contains("http")) {
                com.bumptech.glide.Glide.with(fragment.activity).load(newsConsultData.getPic()).placeholder(R.drawable.banner_moren).error(R.drawable.banner_moren).into((ImageView) fragment.bannerViews.get(i2));
            } else {
                com.bumptech.glide.Glide.with(fragment.activity).load("http://www.netloan.example/data/attachment/" + newsConsultData.getPic()).centerCrop().placeholder(R.drawable.banner_moren).error(R.drawable.banner_moren).into((ImageView) fragment.bannerViews.get(i2));
            }
        }
        fragment.banner.setViewsAndTips(fragment.bannerViews, fragment.bannerTitles);
    }

    @Override
    public void onFailure(Exception exc) {
        // Failure calls the base handler first, then builds the banner from the news items alone.
        super.onFailure(exc);
        onSuccess(null);
    }
}
