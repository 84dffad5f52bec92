/*
 * Handles the reply to a refresh of Plat_DataProblemActivity's problem list, replacing the list
 * rather than extending it. On code "200", the list is cleared and refilled from the info array,
 * problemCount goes to the header, and refreshing ends. Network failure, a non-200 code or any
 * exception ends refreshing and shows the network error layout, and a non-200 code also shows the
 * server message. Unlike the load-more callback, this callback never touches pageIndex.
 */
package com.brisalia.wdty.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.ProblemData;
import com.brisalia.wdty.ui.empty.EmptyLayout;

import org.apache.commons.lang3.StringUtils;

class DataProblemRefreshCallback extends HttpCallback {

    final Plat_DataProblemActivity dataProblemActivity;

    DataProblemRefreshCallback(Plat_DataProblemActivity dataProblemActivity) {
        this.dataProblemActivity = dataProblemActivity;
    }

    @Override
    public void onFailure(Exception exception) {
        // Only the indicator and error layout change; the displayed list keeps its previous items.
        dataProblemActivity.mRefreshLayout.endRefreshing();
        dataProblemActivity.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onSuccess(String t) {
        try {
            if (StringUtils.isNotBlank(t)) {
                // Hidden before the code is checked, so each failure branch below must set the
                // error again.
                dataProblemActivity.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                JSONObject jsonObject = JSON.parseObject(t);
                if ("200".equals(jsonObject.getString("code"))) {
                    JSONObject jsonData = JSON.parseObject(jsonObject.getString("data"));

                    String info = jsonData.getString("info");
                    // The clear comes after data and info were read, so a reply that fails to
                    // parse before this point keeps the old items.
                    dataProblemActivity.problemDataList.clear();
                    dataProblemActivity.problemDataList.addAll(JSON.parseArray(info, ProblemData.class));

                    dataProblemActivity.headerNumText.setText(jsonData.getString("problemCount"));
                    dataProblemActivity.problemAdapter.notifyDataSetChanged();
                    dataProblemActivity.mRefreshLayout.endRefreshing();

                    // An empty list after the refill means the server returned no problems, so
                    // NODATA replaces the hidden layout.
                    if (dataProblemActivity.problemDataList == null || dataProblemActivity.problemDataList.size() == 0) {
                        dataProblemActivity.errorLayout.setErrorType(EmptyLayout.NODATA);
                    }

                } else {
                    dataProblemActivity.mRefreshLayout.endRefreshing();
                    dataProblemActivity.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    dataProblemActivity.showDialog(jsonObject.getString("message"));
                }
            }
        } catch (Exception e) {
            // Any parse exception is handled like a network failure.
            e.printStackTrace();
            dataProblemActivity.mRefreshLayout.endRefreshing();
            dataProblemActivity.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }


}
