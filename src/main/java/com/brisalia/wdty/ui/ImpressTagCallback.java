/*
 * Loads the impression tags for AddCommentActivity. On code 200 it stores the parsed ImpressData
 * list in tagList, enables the add-tag control and the content field, and then builds the tag
 * views.
 */
package com.brisalia.wdty.ui;

import com.alibaba.fastjson.JSON;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.model.ImpressData;
import com.brisalia.wdty.util.GetResultParser;

import org.apache.commons.lang3.StringUtils;

class ImpressTagCallback extends HttpCallback {

    ImpressTagCallback(final AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(String result) {
        try {

            if (StringUtils.isNotBlank(result)) {
                GetResult getResult = GetResultParser.parseGetResult(result);
                if ("200".equals(getResult.getCode())) {
                    // tagList and both enabled states are set before initTagViews runs.
                    activity.tagList = JSON.parseArray(getResult.getData(), ImpressData.class);
                    activity.comment_add_tag.setEnabled(true);
                    activity.et_content.setEnabled(true);
                    activity.initTagViews();
                }
            }
        } catch (Exception ex) {
            // Parse or view errors are only printed, and the controls keep their earlier state.
            ex.printStackTrace();
        }

    }

    /**
     * A network failure does nothing, so the add-tag control and the content field keep their
     * earlier enabled state.
     */
    @Override public void onFailure(Exception e) {
    }

    final AddCommentActivity activity;
}
