/*
 * Handles the reply to a forum plate list request for a CommnityFragment. A reply with code "200"
 * has its data array parsed into ForumplateData objects. Those are stored on the fragment and
 * passed, with the fragment's activity, to the shared static dropTopView to show. Any other code
 * shows the server message in a dialog.
 */
package com.brisalia.wdty.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.ForumplateData;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.util.GetResultParser;

class ForumPlateCallback extends HttpCallback {
    final CommnityFragment fragment;

    ForumPlateCallback(CommnityFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        super.onFailure(e);
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        GetResult result = GetResultParser.parseGetResult(response);
        if(result.getCode().equals("200")) {
            this.fragment.forumPlates = JSON.parseArray(result.getData(), ForumplateData.class);
            CommnityFragment.dropTopView.show(this.fragment.activity, this.fragment.forumPlates);
        }
        else {
            this.fragment.activity.showDialog(result.getMessage());
        }

    }
}
