/*
 * Appends the next page of news to Front_NewsFragment's newsList. A "200" reply hides the error
 * layout, appends the parsed items, notifies the adapter and ends the load-more indicator. Non-200
 * codes, exceptions and transport failures end the indicator and decrement page so the same page
 * is requested again. Only a transport failure also shows NETWORK_ERROR.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.ui.empty.EmptyLayout;

import org.apache.commons.lang3.StringUtils;

class NewsLoadMoreCallback extends HttpCallback {
    final Front_NewsFragment fragment;

    NewsLoadMoreCallback(Front_NewsFragment front_newsFragment) {
        this.fragment = front_newsFragment;
    }

    @Override
    public void onSuccess(String str) {
        try {
            if (StringUtils.isNotBlank(str)) {
                JSONObject parseObject = JSON.parseObject(str);
                // Non-200 codes end the load-more and roll the page back; blank bodies are ignored.
                if ("200".equals(parseObject.getString("code"))) {
                    fragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    // Existing rows and banner lists are kept: unlike NewsListCallback, nothing is
                    // cleared and no ads are requested.
                    fragment.newsList.addAll(JSON.parseArray(parseObject.getString("data"), NewsConsultData.class));
                    fragment.adapter.notifyDataSetChanged();
                    fragment.refreshLayout.endLoadingMore();
                    // NODATA appears only when the list was already empty and the page added
                    // nothing.
                    if (fragment.newsList == null || fragment.newsList.size() == 0) {
                        fragment.error_layout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    fragment.refreshLayout.endLoadingMore();
                    fragment.page--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.refreshLayout.endLoadingMore();
            fragment.page--;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        fragment.refreshLayout.endLoadingMore();
        fragment.page--;
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
