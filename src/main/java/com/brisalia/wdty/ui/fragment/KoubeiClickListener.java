/*
 * Handles the add-comment button. A uid that is present and not "0" counts as logged in and opens
 * AddCommentActivity with the fragment's platformId; otherwise the login screen opens.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;

import com.brisalia.wdty.ui.AddCommentActivity;
import com.brisalia.wdty.util.ActivityNavigator;

class KoubeiClickListener implements View.OnClickListener {
    final Plat_KoubeiFragment fragment;

    KoubeiClickListener(Plat_KoubeiFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(this.fragment.app.uid != null && !this.fragment.app.uid.equals("0")) {
            ActivityNavigator.startFromFragment(this.fragment, AddCommentActivity.class, this.fragment.platformId);
        }
        else {
            ActivityNavigator.startLogin(this.fragment.activity);
        }
    }
}
