/*
 * Timer task that opens the soft keyboard on the search field once its delay elapses; it runs on
 * the Timer's background thread.
 */
package com.brisalia.wdty.ui;

import com.brisalia.wdty.util.CommonUtil;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final InformationSearchListActivity activity;

    ShowKeyboardTask(InformationSearchListActivity informationSearchListActivity) {
        activity = informationSearchListActivity;
    }

    @Override
    public void run() {
        CommonUtil.showSoftKeyboard(activity.infomation_search_edt);
    }
}
