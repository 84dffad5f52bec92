/*
 * Handles one page of platform search results for the search list screen and uses the screen's
 * page counter for paging. Every reply ends the pull-refresh and load-more animations. Page 1
 * replaces the results and later pages append to them. A failed request or a non-200 code rolls
 * the counter back by one and shows the network-error layout.
 */
package com.brisalia.wdty.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.GetResultParser;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

class InformationSearchCallback extends HttpCallback {
    final InformationSearchListActivity activity;

    InformationSearchCallback(InformationSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception error) {
        super.onError(error);
        activity.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        activity.columnListviewRefresh.endRefreshing();
        activity.columnListviewRefresh.endLoadingMore();
        // The rollback never goes below 1: if page 3 fails the counter is left at 2, while a
        // failed page 1 stays 1.
        if (activity.page > 1) {
            activity.page--;
        }
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        // The error layout is hidden first and shown again below only for the no-data or error
        // cases.
        activity.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        activity.columnListviewRefresh.endRefreshing();
        activity.columnListviewRefresh.endLoadingMore();
        if (StringUtils.isEmpty(response)) {
            activity.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        GetResult result = GetResultParser.parseGetResult(response);
        if (result.getCode().equals("200")) {
            // Only the first page clears the list, so a refresh starts over while later pages add
            // to it.
            if (activity.page == 1) {
                activity.results.clear();
            }

            JSONArray array = JSON.parseArray(result.getData());

            for(int i = 0; i < array.size(); ++i) {
                JSONObject item = array.getJSONObject(i);
                Map map = new HashMap<>();
                map.put("name", item.getString("name"));
                map.put("id", item.getString("id"));
                // The item's "icon" field is stored under the key "logo".
                map.put("logo", item.getString("icon"));
                map.put("is_black", item.getString("is_black"));
                map.put("interest_rate", item.getString("interest_rate"));
                // Each rating figure is parsed in its own try block, so if comment_info or one
                // field is missing or not numeric, only that value falls back to "0".
                JSONObject commentInfo = JSONObject.parseObject(item.getString("comment_info"));

                try {
                    // score and count are rounded to whole numbers, so "4.6" becomes "5";
                    // good_rate keeps its double form, so "95" becomes "95.0".
                    map.put("score", Math.round(Double.parseDouble(commentInfo.getString("score"))) + "");
                } catch (Exception e) {
                    map.put("score", "0");
                }

                // Concatenating with an empty string stores a missing loans value as the text
                // "null".
                map.put("loans", item.getString("loans") + "");

                try {
                    map.put("good_rate", Double.parseDouble(commentInfo.getString("good_rate")) + "");
                } catch (Exception e) {
                    map.put("good_rate", "0");
                }

                try {
                    map.put("count", Math.round(Double.parseDouble(commentInfo.getString("count"))) + "");
                } catch (Exception e) {
                    map.put("count", "0");
                }

                activity.results.add(map);
            }

            // If the list is still empty after merging, the no-data layout is shown; on page 1
            // this means the search found nothing.
            if (activity.results.size() == 0) {
                activity.error_layout.setErrorType(EmptyLayout.NODATA);
            }

            activity.searchAdapter.notifyDataSetChanged();
        } else {
            activity.showDialog(result.getMessage());
            if (activity.page > 1) {
                activity.page--;
            }

            activity.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

    }
}
