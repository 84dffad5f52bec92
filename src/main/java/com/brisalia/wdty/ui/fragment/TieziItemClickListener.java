/*
 * Opens a tapped post in ForumDetailActivity through ActivityNavigator, passing a thread URL built
 * from the post's tid together with the post subject. Long clicks are left unhandled.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.brisalia.wdty.base.adapter.recyclerview.ItemClickListener;
import com.brisalia.wdty.ui.ForumDetailActivity;
import com.brisalia.wdty.util.ActivityNavigator;
import com.brisalia.wdty.util.UiUtils;

/**
 * 帖子列表的点击监听
 */
class TieziItemClickListener implements ItemClickListener {
    final Plat_TieziFragment fragment;

    TieziItemClickListener(Plat_TieziFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        try {
            // isFastClick filters out rapid repeat taps, so one tap opens one page.
            if (!UiUtils.isFastClick()) {
                // The position indexes the fragment's dataList directly, so it must match the
                // adapter's rows; an out-of-range position throws and the catch only prints it.
                String url = "http://www.lending-portal.example/thread-" + fragment.dataList.get(position).getTid() + "-1-1.html?_isapp=1";
                ActivityNavigator.startWebForResult(
                        fragment.activity,
                        ForumDetailActivity.class,
                        url,
                        fragment.dataList.get(position).getSubject());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
