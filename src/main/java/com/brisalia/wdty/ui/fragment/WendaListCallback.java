/*
 * Handles one page of the question list: a 200 response is parsed into PlatWendaData and replaces
 * dataList on page 1 or less, or is appended on later pages. Unlike the other list callbacks, an
 * empty first page shows the empty state. Failures and parse errors stop the load-more indicator,
 * show the network error state and step page back when it is above 1. A non-200 code does the same
 * and also shows the server message in a dialog.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.model.PlatWendaData;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.GetResultParser;
import com.brisalia.wdty.util.ToastUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

class WendaListCallback extends HttpCallback {
    final Plat_WendaFragment fragment;

    WendaListCallback(Plat_WendaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception ex) {
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        // Page only steps back above 1, e.g. a failed page 2 leaves page at 1, and a failed page 1
        // stays at 1.
        if (fragment.page > 1) {
            fragment.page--;
        }
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (StringUtils.isNotBlank(response)) {
                GetResult result = GetResultParser.parseGetResult(response);
                if ("200".equals(result.getCode())) {
                    List<PlatWendaData> pageItems = JSON.parseArray(result.getData(), PlatWendaData.class);
                    if (fragment.page <= 1) {
                        // An empty first page shows the empty state and clears the old list.
                        if (pageItems.size() == 0) {
                            fragment.error_layout.setErrorType(EmptyLayout.NODATA);
                            fragment.dataList.clear();
                        } else {
                            fragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            fragment.dataList.clear();
                            fragment.dataList.addAll(pageItems);
                        }
                    } else if (pageItems.size() > 0) {
                        fragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        fragment.dataList.addAll(pageItems);
                    } else {
                        ToastUtils.showToast("没有更多数据");
                    }
                    // The adapter is notified in every 200 case, including the cleared empty first
                    // page.
                    fragment.adapter.notifyDataSetChanged();
                    fragment.refreshLayout.endRefreshing();
                    fragment.refreshLayout.endLoadingMore();
                } else {
                    fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    fragment.refreshLayout.endLoadingMore();
                    if (fragment.page > 1) {
                        fragment.page--;
                    }
                    fragment.activity.showDialog(result.getMessage());
                }
            }
        } catch (Exception e) {
            // Parse failures land here, e.g. a data field that is not a JSON array, and show the
            // network error state.
            e.printStackTrace();
            fragment.refreshLayout.endLoadingMore();
            fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (fragment.page > 1) {
                fragment.page--;
            }
        }
    }
}
