/*
 * Handles a tap on an advert row: it records the click with the news fragment, then opens the
 * advert's URL in FrontDetailActivity through ActivityNavigator.startWebForResult, passing an
 * empty string as the last argument.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import com.brisalia.wdty.model.AdvortData;
import com.brisalia.wdty.ui.FrontDetailActivity;
import com.brisalia.wdty.util.ActivityNavigator;

class AdvertClickListener implements View.OnClickListener {
    final Front_NewsFragment newsFragment;
    final AdvortData advert;

    AdvertClickListener(Front_NewsFragment newsFragment, AdvortData advert) {
        this.newsFragment = newsFragment;
        this.advert = advert;
    }

    @Override
    public void onClick(View v) {
        newsFragment.recordAdvertClick(advert.getId());
        ActivityNavigator.startWebForResult(
                newsFragment.activity,
                FrontDetailActivity.class,
                advert.getUrl(),
                ""
        );
    }
}
