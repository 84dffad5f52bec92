/*
 * Accepts every tag click and reports it handled by returning true, doing nothing else; the stored
 * fragment is not read.
 */
package com.brisalia.wdty.ui.fragment;

import com.brisalia.wdty.widget.flowlayout.FlowViewHolder;
import com.brisalia.wdty.widget.flowlayout.TagFlowLayout;
import com.brisalia.wdty.widget.flowlayout.TagView;

/**
 * 流式标签的点击监听
 */
class TagClickListener implements TagFlowLayout.OnTagClickListener {
    final Plat_KoubeiFragment fragment;

    TagClickListener(Plat_KoubeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTagClick(TagView view, int position, FlowViewHolder holder) {
        return true;
    }
}
