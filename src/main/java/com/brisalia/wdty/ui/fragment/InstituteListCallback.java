/*
 * Handles the first-page reply for Front_InstituteFragment. A "200" reply replaces newsList with
 * the parsed items, notifies the adapter and calls loadAd, leaving the refresh indicator running
 * for the advert step to end. Exceptions and transport failures end the refresh and show
 * NETWORK_ERROR.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.ui.empty.EmptyLayout;

import org.apache.commons.lang3.StringUtils;

class InstituteListCallback extends HttpCallback {
    final Front_InstituteFragment fragment;

    InstituteListCallback(Front_InstituteFragment front_instituteFragment) {
        this.fragment = front_instituteFragment;
    }

    @Override
    public void onSuccess(String str) {
        try {
            if (StringUtils.isNotBlank(str)) {
                JSONObject parseObject = JSON.parseObject(str);
                if ("200".equals(parseObject.getString("code"))) {
                    // Clearing before addAll makes this a full reload rather than an append. If
                    // the data array fails to parse, the list is left empty and the catch shows
                    // NETWORK_ERROR.
                    fragment.newsList.clear();
                    fragment.newsList.addAll(JSON.parseArray(parseObject.getString("data"), NewsConsultData.class));
                    fragment.adapter.notifyDataSetChanged();
                    // InstituteAdvertCallback notifies again and sets the error layout once ads
                    // arrive or fail.
                    fragment.loadAd();
                    return;
                }
                // Non-200 codes show error type 1; a blank body only ends the refresh.
                fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            fragment.mRefreshLayout.endRefreshing();
        } catch (Exception e) {
            e.printStackTrace();
            fragment.mRefreshLayout.endRefreshing();
            fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onFailure(Exception exc) {
        fragment.mRefreshLayout.endRefreshing();
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
