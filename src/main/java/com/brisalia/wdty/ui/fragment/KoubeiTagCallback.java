/*
 * Loads the comment tags on a 200 response into two lists at matching indexes: tags, which holds
 * the labels, and paramList, which holds each tag's raw fields. The tag section is shown or hidden
 * depending on whether any tags came back. TagSelectedListener later reads paramList by the
 * selected index, which is why both lists are rebuilt together. A network failure leaves the
 * screen as it is, and exceptions are only printed.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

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

class KoubeiTagCallback extends HttpCallback {
    final Plat_KoubeiFragment fragment;

    KoubeiTagCallback(Plat_KoubeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception ex) {

    }

    @Override
    public void onSuccess(String response) {
        try {
            if (StringUtils.isNotBlank(response)) {
                GetResult result = GetResultParser.parseGetResult(response);
                if ("200".equals(result.getCode())) {
                    JSONArray array = JSON.parseArray(result.getData());
                    // An empty array hides both tag views.
                    if (array.isEmpty()) {
                        fragment.remLinear.setVisibility(View.GONE);
                        fragment.remLayout.setVisibility(View.GONE);
                    } else {
                        fragment.remLinear.setVisibility(View.VISIBLE);
                        fragment.remLayout.setVisibility(View.VISIBLE);
                        // Old tags are cleared before refilling so tags and paramList stay
                        // index-aligned.
                        if (!fragment.tags.isEmpty()) {
                            fragment.tags.clear();
                        }
                        fragment.paramList.clear();
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            // Each map keeps the raw string values under their JSON names; tag_id
                            // is the value a tag selection later passes to loadComments.
                            Map<String, String> param = new HashMap<>();
                            param.put("tag_name", jsonObject.getString("tag_name"));
                            param.put("pid", jsonObject.getString("pid"));
                            param.put("tag_id", jsonObject.getString("tag_id"));
                            param.put("hit", jsonObject.getString("hit"));
                            String tagname;
                            // A hit of "0" shows the bare name; any other value, including a
                            // missing one, is appended in parentheses, e.g. name quick with hit 12
                            // becomes quick(12).
                            if ("0".equals(jsonObject.getString("hit"))) {
                                tagname = jsonObject.getString("tag_name");
                            } else {
                                tagname = jsonObject.getString("tag_name") + "(" + jsonObject.getString("hit") + ")";
                            }
                            fragment.tags.add(tagname);
                            fragment.paramList.add(param);
                            fragment.tagAdapter.notifyDataChanged();
                        }
                    }
                } else {
                    // A non-200 code shows the error state and a dialog with the server message,
                    // and the old tags stay in place.
                    fragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    fragment.activity.showDialog(result.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
