/*
 * Post button handler for CommunityMoreActivity: a null or "0" uid opens the login screen, and any
 * other uid asks the server for post permission.
 */
package com.brisalia.wdty.ui;

import android.view.View;

import com.brisalia.wdty.util.ActivityNavigator;

class LoginOrPostClickListener implements View.OnClickListener {

    LoginOrPostClickListener(final CommunityMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // The null check comes first so equals is never called on a null uid.
        if (activity.mApp.uid==null||activity.mApp.uid.equals("0")){
            ActivityNavigator.startLogin(activity.mactivity);
        }else {
            activity.requestPostPermission();
        }

    }

    final CommunityMoreActivity activity;
}
