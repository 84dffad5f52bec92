/*
 * Handles the first-page reply for Front_NewsFragment. A "200" reply clears newsList and both
 * banner lists, fills newsList from the data array and notifies the adapter; if items arrived, it
 * then calls loadTopAd and loadBottomAd. Non-200 codes, exceptions and transport failures end the
 * refresh and show NETWORK_ERROR, while a blank body changes nothing.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.ui.empty.EmptyLayout;

import org.apache.commons.lang3.StringUtils;

class NewsListCallback extends HttpCallback {
    final Front_NewsFragment fragment;

    @Override
    public void onFailure(Exception exc) {
        fragment.refreshLayout.endRefreshing();
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    NewsListCallback(Front_NewsFragment front_newsFragment) {
        this.fragment = front_newsFragment;
    }

    @Override
    public void onSuccess(String str) {
        try {
            if (StringUtils.isNotBlank(str)) {
                JSONObject parseObject = JSON.parseObject(str);
                if ("200".equals(parseObject.getString("code"))) {
                    fragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    fragment.newsList.clear();
                    // The banner titles and views are cleared together with newsList, so banner
                    // pages built later from the new items start from empty lists.
                    fragment.bannerTitles.clear();
                    fragment.bannerViews.clear();
                    fragment.newsList.addAll(JSON.parseArray(parseObject.getString("data"), NewsConsultData.class));
                    fragment.adapter.notifyDataSetChanged();
                    // An empty result shows error type 5 and requests no ads.
                    if (fragment.newsList == null || fragment.newsList.size() == 0) {
                        fragment.refreshLayout.endRefreshing();
                        fragment.error_layout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                        return;
                    } else {
                        // Ads are requested only when there are items, and before the refresh
                        // indicator is ended.
                        fragment.loadTopAd();
                        fragment.loadBottomAd();
                        fragment.refreshLayout.endRefreshing();
                        return;
                    }
                }
                fragment.refreshLayout.endRefreshing();
                fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.refreshLayout.endRefreshing();
            fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
