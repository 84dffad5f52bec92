/*
 * Sets a row's left part to a fixed fraction of its container's width after the container is laid
 * out, then stops listening.
 */
package com.brisalia.wdty.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.LinearLayout;

class LeftWidthLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {

    final InfoMationSearchResultListAdapter                adapter;

    final InfoMationSearchResultListAdapter.ViewHolder holder;

    final double                                           widthRatio;

    LeftWidthLayoutListener(InfoMationSearchResultListAdapter adapter,
            InfoMationSearchResultListAdapter.ViewHolder viewholder, double widthRatio) {
        this.adapter = adapter;
        this.holder = viewholder;
        this.widthRatio = widthRatio;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onGlobalLayout() {
        // Unregistering first makes the resize run once, since setting new layout params starts
        // another layout pass that would call this again; below API 16 the older method name is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            holder.plat_koubei_lyt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        else
            holder.plat_koubei_lyt.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Example: a ratio of 0.3 on a 600 px container gives a 180 px left width, and the cast
        // drops any fraction.
        int width = (int) (widthRatio * holder.plat_koubei_lyt.getWidth());
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.MATCH_PARENT);
        holder.plat_koubei_left.setLayoutParams(llp);
    }
}
