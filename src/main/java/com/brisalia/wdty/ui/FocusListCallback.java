/*
 * Handles replies to the paged post-list request of FocusPostListActivity. Code 200 replaces the
 * list when page is 1 and appends to it otherwise. Code 4011 shows the no-data layout. Any other
 * code, or a network failure, shows the error layout and steps page back. Every outcome ends both
 * the pull-to-refresh and the load-more states.
 */
package com.brisalia.wdty.ui;

import com.alibaba.fastjson.JSON;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.CommntyData;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.ui.empty.EmptyLayout;
import com.brisalia.wdty.util.GetResultParser;

class FocusListCallback extends HttpCallback {

    FocusListCallback(final FocusPostListActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(String result) {
        super.onSuccess(result);
        // The empty layout is hidden first, and the branches below may show it again.
        activity.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        GetResult getResult = GetResultParser.parseGetResult(result);
        if ("200".equals(getResult.getCode())) {
            // Page 1 is a fresh load, so old posts are dropped before the new ones are added,
            // while later pages append.
            if (activity.page == 1) {
                activity.posts.clear();
            }
            activity.posts.addAll(JSON.parseArray(getResult.getData(), CommntyData.class));
            activity.adapter.notifyDataSetChanged();
        } else if ("4011".equals(getResult.getCode())) {
            activity.errorLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            activity.showDialog(getResult.getMessage());
            activity.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);// 显示错误信息
            // Stepping page back means a failed page 3 leaves page at 2, and page 1 is never
            // lowered.
            if (activity.page > 1) {
                activity.page--;
            }
        }
        // Both end calls run on every reply, so neither the refresh header nor the load-more
        // footer stays active.
        activity.columnListviewRefresh.endRefreshing();
        activity.columnListviewRefresh.endLoadingMore();
    }

    @Override public void onFailure(Exception e) {
        super.onFailure(e);
        if (activity.page > 1) {
            activity.page--;
        }
        activity.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        activity.columnListviewRefresh.endRefreshing();
        activity.columnListviewRefresh.endLoadingMore();

    }

    final FocusPostListActivity activity;
}
