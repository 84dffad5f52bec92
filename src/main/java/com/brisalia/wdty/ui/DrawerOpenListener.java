/*
 * RxJava action that opens the right drawer when it receives the string "1". Other strings do
 * nothing, and a value that is not a String fails at the cast.
 */
package com.brisalia.wdty.ui;

import rx.functions.Action1;

class DrawerOpenListener implements Action1 {
    final MainActivity activity;

    DrawerOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object value) {
        this.openRightDrawer((String)value);
    }

    public void openRightDrawer(String value) {
        if (value.equals("1") && activity.mDrawerLayout != null) {
            activity.mDrawerLayout.openDrawer(activity.infor_right_layout);
        }

    }
}
