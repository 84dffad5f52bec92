/*
 * Fills the rating fragment from a rating response. On "200" the list is cleared and refilled from
 * the data's "mation" array, the header shows "pingjitime", and an empty result switches the
 * layout to NODATA. Other codes, network errors and exceptions show NETWORK_ERROR. The
 * pull-to-refresh indicator is ended on every path.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.FrontRatinfData;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.GetResultParser;

import org.apache.commons.lang3.StringUtils;

class RatingCallback extends HttpCallback {
    final Front_RatingFragment ratingFragment;

    RatingCallback(Front_RatingFragment ratingFragment) {
        this.ratingFragment = ratingFragment;
    }

    @Override
    public void onError(Exception e) {
        ratingFragment.refreshLayout.endRefreshing();
        ratingFragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onSuccess(String s) {
        try {
            // The error layout is hidden first, so a blank body leaves it hidden with the old list
            // still in place.
            ratingFragment.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (StringUtils.isNotBlank(s)) {
                GetResult result = GetResultParser.parseGetResult(s);
                if ("200".equals(result.getCode())) {
                    // The list is cleared before parsing, so a failure below leaves it empty, and
                    // the catch block then redraws it that way.
                    ratingFragment.ratingList.clear();
                    JSONObject data = JSON.parseObject(result.getData());
                    String mation = data.getString("mation");
                    String pingjitime = data.getString("pingjitime");
                    ratingFragment.headerTitleView.setText(pingjitime);
                    ratingFragment.ratingList.addAll(JSON.parseArray(mation, FrontRatinfData.class));
                    ratingFragment.adapter.notifyDataSetChanged();

                    if (ratingFragment.ratingList == null || ratingFragment.ratingList.size() == 0) {
                        ratingFragment.error_layout.setErrorType(EmptyLayout.NODATA);
                    }

                } else {
                    ratingFragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
            ratingFragment.refreshLayout.endRefreshing();
        } catch (Exception e) {
            // Any failure, including a missing data object or a bad array, ends refreshing and
            // shows NETWORK_ERROR.
            e.printStackTrace();
            ratingFragment.adapter.notifyDataSetChanged();
            ratingFragment.refreshLayout.endRefreshing();
            ratingFragment.error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
