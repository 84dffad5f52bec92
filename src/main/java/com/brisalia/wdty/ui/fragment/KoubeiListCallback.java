/*
 * Handles the comment list response for the review fragment by parsing the total count and a page
 * of PlatformWomData. The page then replaces or extends the shared dataItems list depending on
 * pageNum. Failures, non-200 codes and parse errors all stop the load-more indicator, show the
 * network error state and step pageNum back when it is above 1, so the fragment's paging counter,
 * list, adapter and refresh layout are all changed in place here.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.model.PlatformWomData;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.GetResultParser;
import com.brisalia.wdty.util.ToastUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

class KoubeiListCallback extends HttpCallback {
    final Plat_KoubeiFragment fragment;

    KoubeiListCallback(Plat_KoubeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception ex) {
        // Both indicators are ended because this callback serves pull-to-refresh and load-more
        // alike.
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        // Stepping back only above 1 keeps pageNum at 1 or more, e.g. a failed page 3 leaves
        // pageNum at 2.
        if (fragment.pageNum > 1) {
            fragment.pageNum--;
        }
    }

    @Override
    public void onSuccess(String response) {
        try {
            // A blank response sets no state and leaves any running indicators as they are.
            if (StringUtils.isNotBlank(response)) {
                GetResult result = GetResultParser.parseGetResult(response);
                if ("200".equals(result.getCode())) {
                    //获取评论数
                    JSONObject resultobj = JSON.parseObject(result.getData());
                    // The total is shown as the text received, with no formatting.
                    String total = resultobj.getString("total");
                    fragment.remarkNumText.setText(total);
                    //获取评论列表
                    JSONArray array = resultobj.getJSONArray("list");
                    List<PlatformWomData> womData = JSON.parseArray(array.toJSONString(), PlatformWomData.class);
                    // Page 1 or less replaces the list even when the page is empty, so a refresh
                    // drops old comments; later pages only append, and an empty later page just
                    // shows a toast.
                    if (fragment.pageNum <= 1) {
                        fragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        fragment.dataItems.clear();
                        fragment.dataItems.addAll(womData);
                    } else if (womData.size() > 0) {
                        fragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        fragment.dataItems.addAll(womData);
                    } else {
                        ToastUtils.showToast("没有更多数据");
                    }
                    // The adapter is notified after the list edit, so it redraws from the updated
                    // dataItems.
                    fragment.adapter.notifyDataSetChanged();
                    fragment.refreshLayout.endRefreshing();
                    fragment.refreshLayout.endLoadingMore();
                } else {
                    fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    // On a non-200 code the server message is shown in a dialog.
                    fragment.refreshLayout.endLoadingMore();
                    if (fragment.pageNum > 1) {
                        fragment.pageNum--;
                    }
                    fragment.activity.showDialog(result.getMessage());
                }
            }
        } catch (Exception e) {
            // Any parse failure lands here, e.g. a missing list key leaves array null and
            // toJSONString throws.
            e.printStackTrace();
            fragment.refreshLayout.endLoadingMore();
            fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (fragment.pageNum > 1) {
                fragment.pageNum--;
            }
        }
    }
}
