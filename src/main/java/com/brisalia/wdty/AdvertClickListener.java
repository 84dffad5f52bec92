/*
 * Handles a tap on the advert image shown on AppStart. It cancels the pending countdownRunnable on
 * AppStart's handler and reports the first advert's id through sendRequest. It then opens that
 * advert's URL in an activity picked by a substring of the URL, and finishes AppStart. Only the
 * first element of the list is ever read.
 */
package com.brisalia.wdty;

import android.view.View;

import com.brisalia.wdty.model.AdvortData;
import com.brisalia.wdty.ui.ForumDetailActivity;
import com.brisalia.wdty.ui.FrontDetailActivity;
import com.brisalia.wdty.ui.WebActivity;
import com.brisalia.wdty.util.ActivityNavigator;

import java.util.List;

class AdvertClickListener implements View.OnClickListener {
    final AdvertLoadCallback callback;
    final List<AdvortData> adverts;

    AdvertClickListener(AdvertLoadCallback callback, List<AdvortData> adverts) {
        this.callback = callback;
        this.adverts = adverts;
    }

    @Override
    public void onClick(View v) {
        try {
            // The runnable is removed before navigating so a queued countdown tick does not run
            // after the tap. An exception here is only printed, so navigation still goes ahead.
            callback.appStart.handler.removeCallbacks(callback.appStart.countdownRunnable);
            callback.appStart.sendRequest(adverts.get(0).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The checks run in order: article URLs go to FrontDetailActivity, thread URLs to
        // ForumDetailActivity, and anything else to WebActivity.
        if (adverts.get(0).getUrl().contains("lendingportal.example/article")) {
            ActivityNavigator.startWebForResult(callback.appStart, FrontDetailActivity.class, adverts.get(0).getUrl(), "");
        } else if (adverts.get(0).getUrl().contains("lendingportal.example/thread")) {
            ActivityNavigator.startWebForResult(callback.appStart, ForumDetailActivity.class, adverts.get(0).getUrl(), "");
        } else {
            ActivityNavigator.startWebForResult(callback.appStart, WebActivity.class, adverts.get(0).getUrl(), "");
        }
        callback.appStart.finish();
    }
}
