/*
 * Switches the personal fragment between logged-out and logged-in views by message: what 0 shows
 * the not-logged-in panel, what 1 hides it and fetches user data, and other values are ignored.
 */
package com.brisalia.wdty.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PersonalHandler extends Handler {
    final PersonalFragment fragment;

    PersonalHandler(PersonalFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 0: {
                this.fragment.personal_unlogin.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                this.fragment.personal_unlogin.setVisibility(View.GONE);
                this.fragment.fetchUserData();
                return;
            }
        }
    }
}
