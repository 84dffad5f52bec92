/*
 * Handles replies to the community list request and keeps Commnity_ListFragment's page counter,
 * dataList and error layout in step. Both the refresh and the load-more indicators are ended first
 * on success and on failure. A "200" reply replaces the list on page 1 or below and appends to it
 * on later pages. Non-200 codes, exceptions and transport failures on a later page decrement page,
 * so the same page is requested next time.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.CommntyData;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.GetResultParser;

import org.apache.commons.lang3.StringUtils;

class CommunityListCallback extends HttpCallback {
    final Commnity_ListFragment fragment;

    CommunityListCallback(Commnity_ListFragment commntyListFragment) {
        this.fragment = commntyListFragment;
    }

    @Override
    public void onSuccess(String str) {
        try {
            fragment.refreshLayout.endRefreshing();
            fragment.refreshLayout.endLoadingMore();
            // A blank body is ignored: the error layout stays untouched.
            if (StringUtils.isNotBlank(str)) {
                GetResult parseGetResult = GetResultParser.parseGetResult(str);
                if (parseGetResult.getCode().equals("200")) {
                    fragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    // Page 1, or an unset 0, is a fresh load, so old rows are dropped before the
                    // parsed rows are added.
                    if (fragment.page <= 1) {
                        fragment.dataList.clear();
                    }
                    fragment.dataList.addAll(JSON.parseArray(parseGetResult.getData(), CommntyData.class));
                    fragment.adapter.notifyDataSetChanged();
                    // After a first-page reload that returns an empty array, the list is empty and
                    // NODATA replaces the hidden layout.
                    if (fragment.dataList.size() == 0) {
                        fragment.error_layout.setErrorType(EmptyLayout.NODATA);
                        return;
                    }
                    return;
                }
                // A non-200 code shows the server message; the error layout changes only on the
                // first page, so rows already loaded stay visible, and a later page is rolled back.
                fragment.activity.showDialog(parseGetResult.getMessage());
                if (fragment.page == 1) {
                    fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
                } else if (fragment.page > 1) {
                    fragment.page--;
                }
            }
        } catch (Exception e) {
            // An exception, such as a malformed data array, only rolls a later page back. The
            // error layout keeps whatever the earlier steps set.
            e.printStackTrace();
            if (fragment.page > 1) {
                fragment.page--;
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        // A transport failure shows NETWORK_ERROR on every page, unlike a non-200 reply.
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        if (fragment.page > 1) {
            fragment.page--;
        }
    }
}
