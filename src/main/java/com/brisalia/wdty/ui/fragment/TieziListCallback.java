/*
 * Handles one page of the post list: a 200 response is parsed into PlatFormTieziData and replaces
 * dataList when page is 1 or less, or is appended for later pages. Errors, non-200 codes and parse
 * failures stop the load-more indicator and set the error or empty state. They also step page back
 * by one when it is above 1, keeping the shared page counter at 1 or more.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.model.PlatFormTieziData;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.GetResultParser;
import com.brisalia.wdty.util.ToastUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

class TieziListCallback extends HttpCallback {
    final Plat_TieziFragment fragment;

    TieziListCallback(Plat_TieziFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception ex) {
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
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
                    List<PlatFormTieziData> pageItems = JSON.parseArray(result.getData(), PlatFormTieziData.class);
                    // A first page replaces the list even if it is empty and hides the state
                    // layout; an empty later page keeps the list and only shows the toast.
                    if (fragment.page <= 1) {
                        fragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        fragment.dataList.clear();
                        fragment.dataList.addAll(pageItems);
                    } else if (pageItems.size() > 0) {
                        fragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        fragment.dataList.addAll(pageItems);
                    } else {
                        ToastUtils.showToast("没有更多数据");
                    }
                    // Notifying after the list change keeps the adapter's rows in step with
                    // dataList.
                    fragment.adapter.notifyDataSetChanged();
                    fragment.refreshLayout.endRefreshing();
                    fragment.refreshLayout.endLoadingMore();
                } else {
                    fragment.refreshLayout.endLoadingMore();
                    // Code "4014" shows the empty state; every other non-200 code shows the
                    // network error state.
                    if ("4014".equals(result.getCode())) {
                        fragment.error_layout.setErrorType(EmptyLayout.NODATA);
                    } else {
                        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    // For example, a rejected page 4 leaves page at 3.
                    if (fragment.page > 1) {
                        fragment.page--;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.refreshLayout.endLoadingMore();
            fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (fragment.page > 1) {
                fragment.page--;
            }
        }
    }
}
