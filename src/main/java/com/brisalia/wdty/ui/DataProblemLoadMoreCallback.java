/*
 * Handles the reply to a load-more request for Plat_DataProblemActivity's problem list. On code
 * "200", the info array inside data is parsed as ProblemData and appended, problemCount goes to
 * the header, and the adapter and loading indicator are updated. Network failures, non-200 replies
 * and exceptions all end loading more, step pageIndex back and show the network error layout. A
 * blank reply changes nothing, so the indicator keeps running.
 */
package com.brisalia.wdty.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.ProblemData;
import com.brisalia.wdty.ui.empty.EmptyLayout;

import org.apache.commons.lang3.StringUtils;

class DataProblemLoadMoreCallback extends HttpCallback {

    final Plat_DataProblemActivity dataProblemActivity;

    DataProblemLoadMoreCallback(Plat_DataProblemActivity dataProblemActivity) {
        this.dataProblemActivity = dataProblemActivity;
    }

    @Override
    public void onFailure(Exception exception) {
        dataProblemActivity.mRefreshLayout.endLoadingMore();
        // Steps pageIndex back by one, e.g. 3 becomes 2, undoing the page step of the failed
        // request.
        dataProblemActivity.pageIndex--;
        dataProblemActivity.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onSuccess(String t) {
        try {
            if (StringUtils.isNotBlank(t)) {
                // Hidden as soon as any non-blank reply arrives, before the code is checked; the
                // failure branches set it again.
                dataProblemActivity.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                JSONObject jsonObject = JSON.parseObject(t);
                if ("200".equals(jsonObject.getString("code"))) {
                    JSONObject jsonData = JSON.parseObject(jsonObject.getString("data"));

                    String info = jsonData.getString("info");
                    // Appends without clearing, so items from earlier pages stay in front.
                    dataProblemActivity.problemDataList.addAll(JSON.parseArray(info, ProblemData.class));

                    dataProblemActivity.headerNumText.setText(jsonData.getString("problemCount"));
                    dataProblemActivity.problemAdapter.notifyDataSetChanged();
                    dataProblemActivity.mRefreshLayout.endLoadingMore();

                    // An empty list after appending means no items on any page so far, and NODATA
                    // replaces the hidden layout.
                    if (dataProblemActivity.problemDataList == null || dataProblemActivity.problemDataList.size() == 0) {
                        dataProblemActivity.errorLayout.setErrorType(EmptyLayout.NODATA);
                    }

                } else {
                    // A non-200 reply rolls back pageIndex too, like network or parse failures.
                    dataProblemActivity.mRefreshLayout.endLoadingMore();
                    dataProblemActivity.pageIndex--;
                    dataProblemActivity.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    // The server's message is shown in a dialog on top of the error layout.
                    dataProblemActivity.showDialog(jsonObject.getString("message"));
                }
            }
        } catch (Exception e) {
            // Malformed JSON or a missing data object takes the same rollback as a network
            // failure.
            e.printStackTrace();
            dataProblemActivity.mRefreshLayout.endLoadingMore();
            dataProblemActivity.pageIndex--;
            dataProblemActivity.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
