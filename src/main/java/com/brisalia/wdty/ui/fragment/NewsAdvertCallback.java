/*
 * Merges adverts into the news list after an advert request. Each advert in a "200" response
 * becomes a NewsConsultData row with author "广告" and is inserted into the fragment's newsList at
 * its requested position. The adapter is refreshed on success, on any other code and on a network
 * error, so the list is redrawn even when no advert arrives.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.AdvortData;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.model.NewsConsultData;
import com.brisalia.wdty.util.GetResultParser;

import java.util.List;

class NewsAdvertCallback extends HttpCallback {
    final Front_NewsFragment newsFragment;

    NewsAdvertCallback(Front_NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        newsFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String s) {
        GetResult getResult = GetResultParser.parseGetResult(s);
        if (getResult.getCode().equals("200")) {
            List<AdvortData> advertList = JSON.parseArray(getResult.getData(), AdvortData.class);
            if (advertList != null && advertList.size() > 0) {
                for (int i = 0; i < advertList.size(); i++) {
                    AdvortData advertData = advertList.get(i);
                    NewsConsultData newsData = new NewsConsultData();
                    newsData.setTitle(advertData.getTitle());
                    newsData.setAid(advertData.getId());
                    // create_time is parsed as a long, so it must be a decimal number string.
                    newsData.setDateline(Long.parseLong(advertData.getCreate_time()));
                    newsData.setPic(advertData.getPic());
                    // The advert URL is stored in the row's uid field.
                    newsData.setUid(advertData.getUrl());
                    newsData.setAuthor("广告");
                    // The default of 9 is kept when position is missing or not a number. A parsed
                    // value is clamped to 3..9, so "12" becomes 9 and "1" becomes 3.
                    int position = 9;
                    try {
                        position = Integer.parseInt(advertData.getPosition());
                        if (position > 9) {
                            position = 9;
                        }
                        if (position < 3) {
                            position = 3;
                        }
                    } catch (Exception e) {
                        // keep the default position
                    }
                    // A short list caps the index at its size, so add() appends instead of
                    // throwing. Each insert shifts later rows, including earlier adverts.
                    if (position > newsFragment.newsList.size()) {
                        position = newsFragment.newsList.size();
                    }
                    newsFragment.newsList.add(position, newsData);
                }
            }
            newsFragment.adapter.notifyDataSetChanged();
        } else {
            newsFragment.adapter.notifyDataSetChanged();
        }
    }
}
