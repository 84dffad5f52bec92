/*
 * Decides whether the add-comment tag flow may toggle a tapped candidate tag, using setIsClick. It
 * refuses a new tag once three impressions exist, and refuses a tag whose name already appears
 * among the chosen impressions, showing a toast in each case.
 */
package com.brisalia.wdty.ui;

import com.brisalia.wdty.widget.flowlayout.TagFlowLayout;
import com.brisalia.wdty.widget.flowlayout.TagView;

class AddCommentTagChangeListener implements TagFlowLayout.OnTagChangeListener {

    final AddCommentActivity addCommentActivity;

    AddCommentTagChangeListener(AddCommentActivity addCommentActivity) {
        this.addCommentActivity = addCommentActivity;
    }

    @Override
    public boolean onTagChange(boolean checked, int position) {
        // With three or more impressions, clicking is permitted only when checked is true. Below
        // three it is always permitted, e.g. size 2 gives true whatever checked is.
        addCommentActivity.tagflowLayout.setIsClick(addCommentActivity.impressList.size() >= 3 ? checked : true);

        TagView tagView = (TagView) addCommentActivity.tagflowLayout.getChildAt(position);

        if (addCommentActivity.impressList.size() >= 3 && !checked) {
            addCommentActivity.showToast("最多添加三个标签哦");
        } else {
            for (int i = 0; i < addCommentActivity.impressList.size(); i++) {
                if (addCommentActivity.tagList.get(position).getTag_name().equals(addCommentActivity.impressList.get(i).getTag_name())) {
                    // Only an unchecked tag whose name duplicates an impression is blocked, so
                    // unselecting an already matching tag stays allowed.
                    if (!tagView.isChecked()) {
                        addCommentActivity.tagflowLayout.setIsClick(false);
                        addCommentActivity.showToast("含有重复标签");
                    }
                }
            }
        }
        // Returns false on every path; the gating is carried only through setIsClick.
        return false;
    }
}
