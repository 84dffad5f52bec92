/*
 * Turns the seven-day reply into rows for SevenDayDataActivity. The data array of a "200" reply is
 * parsed as SevenDayCompayData, appended to sevenDayList, and the adapter is notified. A failed
 * request shows the network error layout.
 */
package com.brisalia.wdty.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.SevenDayCompayData;
import com.brisalia.wdty.ui.empty.EmptyLayout;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Loads seven-day company data. An empty list shows error type 3; an exception shows error type 1.
 */
class SevenDayDataCallback extends HttpCallback {

    final SevenDayDataActivity sevenDayActivity;


    SevenDayDataCallback(SevenDayDataActivity activity) {
        this.sevenDayActivity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        sevenDayActivity.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onSuccess(String t) {
        try {
            // Hidden even for a blank reply or a non-200 code, which then leave the list unchanged
            // with no error shown.
            sevenDayActivity.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (StringUtils.isNotBlank(t)) {
                JSONObject jsonObject = JSON.parseObject(t);
                if ("200".equals(jsonObject.getString("code"))) {
                    List<SevenDayCompayData> list = JSON.parseArray(jsonObject.getString("data"), SevenDayCompayData.class);
                    if (list == null || list.size() == 0) {
                        sevenDayActivity.error_layout.setErrorType(EmptyLayout.NODATA);
                    } else {
                        // Appends without clearing, so a second successful load adds its rows
                        // after the existing ones.
                        sevenDayActivity.sevenDayList.addAll(list);
                    }
                    // Notified in both branches, including the empty one.
                    sevenDayActivity.sevenDayAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            sevenDayActivity.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

    }
}
