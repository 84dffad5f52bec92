/*
 * Builds the list header that carries the image banner. It inflates the header layout, finds the
 * BGABanner inside it and fills it with three separately inflated image views as pages. It then
 * returns the whole header so the caller can attach it. Each call creates a new header with its
 * own views.
 */
package com.brisalia.wdty.banner;

import android.content.Context;
import android.view.View;

import com.example.ltest.R;
import com.brisalia.wdty.ui.banner.BGABanner;

import java.util.ArrayList;
import java.util.List;

/**
 *   banner头视图
 */
public class BannerHeaderFactory {

    public View inflateBannerHeader(Context context) {
        View headerView = View.inflate(context, R.layout.view_custom_header, null);
        BGABanner bannerView = (BGABanner) headerView.findViewById(R.id.banner);
        List<View> list =new ArrayList<>();
        // The page count is fixed at three, and every page is a new inflation, so no view ends up
        // with two parents.
        for(int i=0;i<3;i++){
            View child = View.inflate(context,R.layout.view_image,null);
            list.add(child);
        }
        bannerView.setViews(list);

        return headerView;
    }


}
