/*
 * Handles the server reply to a comment submitted from AddCommentActivity by parsing it into a
 * GetResult and choosing a toast, a result code or a dialog from its code.
 */
package com.brisalia.wdty.ui;

import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.util.GetResultParser;
import com.brisalia.wdty.util.ToastUtils;

import org.apache.commons.lang3.StringUtils;

class CommentSubmitCallback extends HttpCallback {
    CommentSubmitCallback(AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // A blank reply does nothing, so there is no toast, no dialog, and the activity stays
        // open.
        if (StringUtils.isNotBlank(result)) {
            GetResult getResult = GetResultParser.parseGetResult(result);
            if ("200".equals(getResult.getCode())) {
                ToastUtils.showToast("评论成功");
                // Result code 202 goes back to whichever screen started this activity for a
                // result, marking a posted comment.
                activity.setResult(202);
                activity.finish();
            } else if ("10000".equals(getResult.getCode())) {
                // Code 10000 shows the server message and closes the screen without setting a
                // result.
                ToastUtils.showToast(getResult.getMessage());
                activity.finish();
            } else {
                // Any other code keeps the activity open and shows the server message in a dialog.
                activity.showDialog(getResult.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtils.showToast("网络异常,连接失败");
    }

    final AddCommentActivity activity;
}
