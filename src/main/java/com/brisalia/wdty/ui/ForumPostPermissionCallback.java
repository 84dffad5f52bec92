/*
 * Handles the reply to a check on whether the user may post in the board given by forumId. The
 * loading dialog is dismissed on both success and failure. On code "200" with data "1", a
 * new-thread web page for that board is opened for result; otherwise a dialog reports missing
 * permission or the server's message.
 */
package com.brisalia.wdty.ui;

import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.GetResultParser;

class ForumPostPermissionCallback extends HttpCallback {
    final SelectCommentActivity selectCommentActivity;

    /**
     * Board id appended as the fid parameter of the new-thread URL; the reply itself is not read
     * for it.
     */
    final String forumId;


    ForumPostPermissionCallback(SelectCommentActivity selectCommentActivity, String forumId) {
        this.selectCommentActivity = selectCommentActivity;
        this.forumId = forumId;
    }

    @Override
    public void onFailure(Exception exception) {
        super.onFailure(exception);
        selectCommentActivity.dismissLoadingDialog();
        selectCommentActivity.showDialog("跳转失败，请检查网络连接");
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        selectCommentActivity.dismissLoadingDialog();
        GetResult result = GetResultParser.parseGetResult(t);
        // Any code other than "200" shows the server message. With "200", data "1" grants posting
        // and any other data value denies it.
        if (result.getCode().equals("200")) {
            if (result.getData().equals("1")) {
                ActivityNavigator.startWebForResult(selectCommentActivity.mactivity, ClomunPosteActivity.class,
                        "http://m.portal.example/forum.php?mod=post&action=newthread&fid=" +
                                forumId, "");
            } else {
                selectCommentActivity.showDialog("抱歉！你没有权限在该板块发帖。");
            }
        } else {
            selectCommentActivity.showDialog(result.getMessage());
        }
    }
}
