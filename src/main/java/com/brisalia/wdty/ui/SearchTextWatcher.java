/*
 * Reacts to each edit of the search field and resets paging every time. Non-empty text that
 * differs from the stored keyword becomes the new keyword and triggers a fresh search. Empty text
 * clears the keyword and the results and refreshes the list.
 */
package com.brisalia.wdty.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.brisalia.wdty.ui.empty.EmptyLayout;

class SearchTextWatcher implements TextWatcher {
    final InformationSearchListActivity activity;

    SearchTextWatcher(InformationSearchListActivity informationSearchListActivity) {
        activity = informationSearchListActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.page = 1;
        String text = s.toString();
        if (text.length() > 0) {
            activity.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // setText below fires this watcher again, and this equality check against keyword ends
            // that second pass without another search.
            if (!text.equals(activity.keyword)) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < text.length(); i++) {
                    int index = activity.illegalFileNameChars.indexOf(text.charAt(i));
                    // Any character found in illegalFileNameChars abandons the edit: keyword and
                    // results stay as before and no search runs.
                    if (index >= 0) {
                        return;
                    } else {
                        builder.append(text.charAt(i));
                    }
                }
                activity.results.clear();
                activity.keyword = builder.toString();
                activity.infomation_search_edt.setText(activity.keyword.trim());
                activity.loadResults();
                // Puts the cursor back at the end after setText replaced the field's content.
                activity.infomation_search_edt.setSelection(activity.keyword.length());
            }
        } else {
            activity.keyword = "";
            activity.results.clear();
            activity.searchAdapter.refresh();
            activity.error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }
}
