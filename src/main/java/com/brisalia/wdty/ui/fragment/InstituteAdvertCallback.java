/*
 * Merges adverts into Front_InstituteFragment's newsList after the list itself has loaded. Each
 * advert in a "200" reply becomes a NewsConsultData row inserted at the index it asks for, and the
 * adapter is then notified. The error layout is hidden and the refresh ended before parsing, and
 * NODATA_ENABLE_CLICK is shown if newsList is empty at that point. A transport failure just
 * notifies the adapter, ends the refresh and hides the layout.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.AdvortData;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.GetResultParser;

import java.util.List;

class InstituteAdvertCallback extends HttpCallback {
    final Front_InstituteFragment fragment;

    InstituteAdvertCallback(Front_InstituteFragment front_instituteFragment) {
        this.fragment = front_instituteFragment;
    }

    @Override
    public void onSuccess(String str) {
        fragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        fragment.mRefreshLayout.endRefreshing();
        GetResult result = GetResultParser.parseGetResult(str);
        // Emptiness is judged before any advert is added, so an empty news list stays flagged even
        // when adverts are inserted below.
        if (fragment.newsList == null || fragment.newsList.size() == 0) {
            fragment.error_layout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
        if (result.getCode().equals("200")) {
            List<AdvortData> adverts = JSON.parseArray(result.getData(), AdvortData.class);
            if (adverts != null && adverts.size() > 0) {
                for (int i = 0; i < adverts.size(); i++) {
                    AdvortData advortData = adverts.get(i);
                    // The advert's url goes into the uid field, and a fixed author label marks the
                    // row as an advert. create_time must be a numeric string, because
                    // Long.parseLong throws otherwise and this method does not catch it.
                    NewsConsultData newsConsultData = new NewsConsultData();
                    newsConsultData.setAid(advortData.getId());
                    newsConsultData.setTitle(advortData.getTitle());
                    newsConsultData.setDateline(Long.parseLong(advortData.getCreate_time()));
                    newsConsultData.setPic(advortData.getPic());
                    newsConsultData.setUid(advortData.getUrl());
                    newsConsultData.setAuthor("广告");
                    // Insert the ad at its position, kept within 0..9; 9 when the position is unreadable
                    int position = 9;
                    try {
                        position = Integer.parseInt(advortData.getPosition());
                        if (position > 9) {
                            position = 9;
                        }
                        if (position < 0) {
                            position = 0;
                        }
                    } catch (Exception e) {
                    }
                    // Capping at the list size keeps add within bounds. For example, position "7"
                    // with 4 items becomes index 4, which appends, while "12" becomes 9 and then
                    // 4. Adverts are inserted in order, so each insertion shifts the rows after
                    // it.
                    if (position > fragment.newsList.size()) {
                        position = fragment.newsList.size();
                    }
                    fragment.newsList.add(position, newsConsultData);
                }
            }
            fragment.adapter.notifyDataSetChanged();
            return;
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Exception exc) {
        fragment.adapter.notifyDataSetChanged();
        fragment.mRefreshLayout.endRefreshing();
        fragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }
}
