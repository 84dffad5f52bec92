/*
 * Listener whose ʼ callback stops the FeedBackActivity refresh spinner and sends an empty message
 * to the activity's handler, which redraws the reply list; ʻ does nothing.
 */
package com.brisalia.wdty.ui;

import android.os.Message;

import com.umeng.fb.b.i;
import com.umeng.fb.e_2;

import java.util.List;

class FeedbackSyncListener implements e_2 {
 FeedbackSyncListener(FeedBackActivity activity){
        this.activity=activity;
    }
    final FeedBackActivity activity;
    @Override
    public void ʼ(List<i> replies) {
        activity.refreshLayout.setRefreshing(false);
        activity.handler.sendMessage(new Message());
    }

    @Override
    public void ʻ(List<i> list) {

    }
}
