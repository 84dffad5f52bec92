/*
 * Gives every tab a new empty View built on the main activity, whatever its tag, so the tab host
 * gets a placeholder instead of real content.
 */
package com.brisalia.wdty.ui;

import android.view.View;
import android.widget.TabHost;

class EmptyTabContentFactory implements TabHost.TabContentFactory {
    final MainActivity activity;

    EmptyTabContentFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createTabContent(String tag) {
        return new View(activity);
    }
}
