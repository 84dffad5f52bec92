/*
 * Handles the reply for Front_DataFragment's data screen. From a "200" reply it reads the update
 * time, four rank lists and a set of platform counts, and stores the lists both as fields and in
 * the rankData map. It also writes three counts into text views and attaches the adapter to the
 * list view. The error layout is hidden before parsing. Non-200 codes, exceptions and transport
 * failures all end the refresh and show NETWORK_ERROR, and a non-200 code also shows the server
 * message in a dialog.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.DatingNumData;
import com.brisalia.wdty.model.SevenDayCompayData;
import com.brisalia.wdty.ui.empty.EmptyLayout;

import org.apache.commons.lang3.StringUtils;

class FrontDataCallback extends HttpCallback {
    final Front_DataFragment fragment;

    FrontDataCallback(Front_DataFragment front_dataFragment) {
        this.fragment = front_dataFragment;
    }

    @Override
    public void onSuccess(String str) {
        try {
            fragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (StringUtils.isNotBlank(str)) {
                JSONObject parseObject = JSON.parseObject(str);
                if ("200".equals(parseObject.getString("code"))) {
                    // The data member is read as text and parsed again to reach its nested
                    // members.
                    JSONObject data = JSON.parseObject(parseObject.getString("data"));
                    fragment.lastUpdateTime = data.getString("update_time");
                    // The map keys match the JSON field names.
                    fragment.amountRankList = JSON.parseArray(data.getString("amount"), SevenDayCompayData.class);
                    fragment.rateRankList = JSON.parseArray(data.getString("rate"), SevenDayCompayData.class);
                    fragment.investRankList = JSON.parseArray(data.getString("invest_num"), SevenDayCompayData.class);
                    fragment.loanRankList = JSON.parseArray(data.getString("loan_num"), SevenDayCompayData.class);
                    fragment.rankData.put("amount", fragment.amountRankList);
                    fragment.rankData.put("rate", fragment.rateRankList);
                    fragment.rankData.put("invest_num", fragment.investRankList);
                    fragment.rankData.put("loan_num", fragment.loanRankList);
                    fragment.datingNum = JSON.parseObject(data.getString("num"), DatingNumData.class);
                    // Appending "" turns each count into a CharSequence for setText.
                    fragment.normalNumText.setText(fragment.datingNum.getGetPlatformNoBlackCount() + "");
                    fragment.lastWeekAddText.setText(fragment.datingNum.getGetPlatformNewCount() + "");
                    fragment.lastWeekWarnText.setText(fragment.datingNum.getGetPlatformBlackCount() + "");
                    // Setting the adapter again after rankData is filled makes the list view
                    // rebuild its rows.
                    fragment.listView.setAdapter(fragment.adapter);
                    fragment.refreshLayout.endRefreshing();
                    if (fragment.rankData == null || fragment.rankData.size() == 0) {
                        fragment.error_layout.setErrorType(EmptyLayout.NODATA);
                        return;
                    }
                    return;
                }
                // On a non-200 code the list keeps its previous adapter and data, and the message
                // from the reply is shown.
                fragment.refreshLayout.endRefreshing();
                fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
                fragment.activity.showDialog(parseObject.getString("message"));
            }
        } catch (Exception e) {
            // Parse failures show error type 1 and end the refresh as well.
            e.printStackTrace();
            fragment.refreshLayout.endRefreshing();
            fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onFailure(Exception exc) {
        fragment.refreshLayout.endRefreshing();
        fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
