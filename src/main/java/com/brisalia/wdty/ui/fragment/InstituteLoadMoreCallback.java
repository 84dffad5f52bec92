/*
 * Appends the next page of items to Front_InstituteFragment's newsList without checking the reply
 * code: any non-blank body is parsed, the error layout is hidden and the data array is appended. A
 * blank body shows NETWORK_ERROR without ending the load-more indicator. Exceptions and transport
 * failures end the indicator, decrement page so the same page is requested again, and show
 * NETWORK_ERROR.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.ui.empty.EmptyLayout;

import org.apache.commons.lang3.StringUtils;

class InstituteLoadMoreCallback extends HttpCallback {
    final Front_InstituteFragment fragment;

    InstituteLoadMoreCallback(Front_InstituteFragment front_instituteFragment) {
        this.fragment = front_instituteFragment;
    }

    @Override
    public void onSuccess(String str) {
        try {
            if (StringUtils.isNotBlank(str)) {
                JSONObject parseObject = JSON.parseObject(str);
                fragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                fragment.newsList.addAll(JSON.parseArray(parseObject.getString("data"), NewsConsultData.class));
                fragment.adapter.notifyDataSetChanged();
                fragment.mRefreshLayout.endLoadingMore();
                // The list can be empty here only if it was already empty and the page added
                // nothing, and that case shows NODATA.
                if (fragment.newsList == null || fragment.newsList.size() == 0) {
                    fragment.error_layout.setErrorType(EmptyLayout.NODATA);
                    return;
                }
                return;
            }
            fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.mRefreshLayout.endLoadingMore();
            fragment.page--;
            fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onFailure(Exception exc) {
        fragment.mRefreshLayout.endLoadingMore();
        fragment.page--;
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
