/*
 * Reloads comments from page 1 whenever the tag selection changes: an empty selection asks for
 * "all", and otherwise the selected tag's tag_id from paramList is used.
 */
package com.brisalia.wdty.ui.fragment;

import com.brisalia.wdty.widget.flowlayout.TagFlowLayout;

import java.util.Set;

/**
 * 标签的选中监听
 */
class TagSelectedListener implements TagFlowLayout.OnSelectedListener {
    final Plat_KoubeiFragment fragment;

    TagSelectedListener(Plat_KoubeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(Set<Integer> selectedSet) {
        fragment.pageNum = 1;
        if (selectedSet.isEmpty()) {
            fragment.loadComments("all");
        } else {
            // With one selected index, say {2}, Set.hashCode is the sum of its elements' hash
            // codes, which for Integer 2 is 2, so paramList.get(2) is read.
            int index = selectedSet.hashCode();
            String tag_id = fragment.paramList.get(index).get("tag_id");
            fragment.loadComments(tag_id);
        }
    }
}
