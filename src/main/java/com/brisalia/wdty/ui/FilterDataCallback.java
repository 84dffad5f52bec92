/*
 * Handles the reply that loads the main screen's filter conditions. On code "200" it rebuilds
 * listData from the "mod" names and builds one option list per "platformOptions" key into
 * selectedConditions. It then seeds the grid from the "q" options and hides the error layout. A
 * failed request or any other code shows the network-error layout; for a bad code the server
 * message also appears as a dialog.
 */
package com.brisalia.wdty.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.ui.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FilterDataCallback extends HttpCallback {
    final MainActivity activity;

    FilterDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception error) {
        super.onError(error);
        activity.infomation_error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        JSONObject root = JSON.parseObject(response);
        if (root.getString("code").equals("200")) {
            // Each level is read as text and parsed again, which works whether the member is a
            // nested object or JSON held in a string.
            JSONObject data = JSONObject.parseObject(root.getString("data"));
            JSONObject platformOptions = JSONObject.parseObject(data.getString("platformOptions"));
            JSONObject mod = JSONObject.parseObject(data.getString("mod"));
            // All three lists are emptied before refilling, so a repeated load replaces their
            // items instead of appending to them; selectedConditions is overwritten key by key
            // instead.
            activity.listData.clear();
            activity.optionData.clear();
            activity.gridData.clear();

            for (String key : mod.keySet()) {
                // Three module names are kept out of the filter rows. Every other entry becomes a
                // row with its display name, the default text "不限" and its key, which later
                // selects its options.
                if (!mod.getString(key).equals("当前页面") && !mod.getString(key).equals("理财基金") && !mod.getString(key).equals("首写字母")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("value", mod.getString(key));
                    map.put("text", "不限");
                    map.put("key", key);
                    activity.listData.add(map);
                }
            }

            for (String key : platformOptions.keySet()) {
                List<Map<String, String>> options = new ArrayList<>();
                JSONArray array = JSONArray.parseArray(platformOptions.getString(key));
                // A key whose options are missing or empty still gets an empty list, so a later
                // lookup by that key finds a list.
                if (array != null && array.size() > 0) {
                    for(int i = 0; i < array.size(); ++i) {
                        JSONObject item = array.getJSONObject(i);
                        Map<String, String> option = new HashMap<>();
                        option.put("name", item.getString("name"));
                        option.put("dec", item.getString("dec"));
                        option.put("key", key);
                        // Every option starts unselected as "0"; the tap handlers flip it between
                        // "0" and "1".
                        option.put("Isselect", "0");
                        options.add(option);
                    }
                }

                activity.selectedConditions.put(key, options);
            }

            activity.gridData.addAll(activity.selectedConditions.get("q"));
            activity.listAdapter.notifyDataSetChanged();
            activity.gridAdapter.notifyDataSetChanged();
            activity.infomation_error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            activity.infomation_error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
            activity.showDialog(root.getString("message"));
        }

    }
}
