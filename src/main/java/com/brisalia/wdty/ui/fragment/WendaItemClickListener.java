/*
 * Opens a tapped question in WebActivity through ActivityNavigator, passing a detail URL built
 * from the question id together with its subject. Fast repeat taps are ignored, and long clicks
 * are not consumed.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.brisalia.wdty.base.adapter.recyclerview.ItemClickListener;
import com.brisalia.wdty.ui.WebActivity;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.UiUtils;

/**
 * 问答列表的点击监听
 */
class WendaItemClickListener implements ItemClickListener {
    final Plat_WendaFragment fragment;

    WendaItemClickListener(Plat_WendaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        try {
            if (!UiUtils.isFastClick()) {
                // The position indexes the fragment's dataList, so the rows and the list must
                // match; a bad index throws inside the try and is only printed.
                String url = "http://www.lending-portal.example/ask/detail/" + fragment.dataList.get(position).getId() + ".html";
                ActivityNavigator.startWebForResult(
                        fragment.activity,
                        WebActivity.class,
                        url,
                        fragment.dataList.get(position).getSubject());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves the long click for other handlers.
        return false;
    }
}
