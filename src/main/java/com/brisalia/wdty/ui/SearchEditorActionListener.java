/*
 * Runs a search when the keyboard's send action or an Enter key arrives on the search field, then
 * hides the keyboard.
 */
package com.brisalia.wdty.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brisalia.wdty.util.CommonUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final InformationSearchListActivity activity;

    SearchEditorActionListener(InformationSearchListActivity informationSearchListActivity) {
        activity = informationSearchListActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for plain IME actions, so it is checked before the key code is read.
        // Returning true consumes the action; false lets other handling run.
        if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            activity.loadResults();
            CommonUtil.hideSoftKeyboard(activity.infomation_search_edt);
            return true;
        }
        return false;
    }
}
