/*
 * Handles the advert request's response for AppStart. An error, a code other than "200", or a null
 * or empty advert list each end in appStart.jumpToMain(). Otherwise the first advert's picture is
 * loaded into appStart.advertView, the countdownRunnable is posted, and an AdvertClickListener
 * holding this callback and the list is attached.
 */
package com.brisalia.wdty;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.ltest.R;
import com.brisalia.wdty.http.callback.HttpCallback;
import com.brisalia.wdty.model.AdvortData;
import com.brisalia.wdty.model.GetResult;
import com.brisalia.wdty.util.GetResultParser;

import java.util.List;

class AdvertLoadCallback extends HttpCallback {

    final AppStart appStart;

    AdvertLoadCallback(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        appStart.jumpToMain();
    }

    @Override
    public void onSuccess(String json) {
        GetResult result = GetResultParser.parseGetResult(json);
        if (result.getCode().equals("200")) {
            List<AdvortData> listAD = JSON.parseArray(result.getData(), AdvortData.class);
            if (listAD == null || listAD.size() == 0) {
                appStart.jumpToMain();
                return;
            }
            // The logo resource is shown while the picture loads and also if loading fails.
            Glide.with(appStart).load(listAD.get(0).getPic()).placeholder(R.mipmap.logo).error(R.mipmap.logo)
                    .into(appStart.advertView);
            // The first run is scheduled 100 ms after the image load starts. AdvertClickListener
            // removes this same runnable from the handler on a tap.
            appStart.handler.postDelayed(appStart.countdownRunnable, 100);
            appStart.advertView.setOnClickListener(new AdvertClickListener(this, listAD));
        } else {
            appStart.jumpToMain();
        }
    }
}
