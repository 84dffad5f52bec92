/*
 * Applies a tap on a candidate tag. A checked tag is appended to impressList and an unchecked one
 * is removed, and each case animates a snapshot of the tapped tag between the tag and its
 * impression slot. Both animations are posted after 50 ms through a Handler. Afterwards the
 * add-tag control and text input are disabled exactly when three impressions exist.
 */
package com.brisalia.wdty.ui;

import android.os.Handler;
import android.widget.ImageView;

import com.brisalia.wdty.widget.flowlayout.FlowViewHolder;
import com.brisalia.wdty.widget.flowlayout.TagFlowLayout;
import com.brisalia.wdty.widget.flowlayout.TagView;

class AddCommentTagClickListener implements TagFlowLayout.OnTagClickListener {
    final AddCommentActivity addCommentActivity;

    AddCommentTagClickListener(AddCommentActivity addCommentActivity) {
        this.addCommentActivity = addCommentActivity;
    }

    @Override
    public boolean onTagClick(TagView view, int position, FlowViewHolder parent) {
        ImageView imageView = addCommentActivity.snapshotView(view);

        int[] endLocation = new int[2];
        int[] startLocation = new int[2];

        if (view.isChecked()) {
            addCommentActivity.impressList.add(addCommentActivity.tagList.get(position));
            // Clearing firstTag makes ImpressTagAdapter2 render the newest impression INVISIBLE,
            // keeping its slot laid out.
            addCommentActivity.firstTag = false;
            addCommentActivity.impressAdapter.notifyDataChanged();

            view.getLocationInWindow(endLocation);
            // startLocation is still zeros here; ImpressFlyInRunnable fills it after the delay
            // from the last impression child.
            new Handler().postDelayed(new ImpressFlyInRunnable(this, startLocation, imageView, endLocation), 50);

        } else {
            // With duplicate equal impressions, the last matching slot's window location is the
            // one kept.
            for (int i = 0; i < addCommentActivity.impressList.size(); i++) {
                if (addCommentActivity.impressList.get(i).equals(addCommentActivity.tagList.get(position))) {
                    addCommentActivity.add_impress_view.getChildAt(i).getLocationInWindow(endLocation);
                }
            }
            view.getLocationInWindow(startLocation);
            // Removed only after the slot location was read, since the slot index refers to the
            // list before removal.
            addCommentActivity.impressList.remove(addCommentActivity.tagList.get(position));

            new Handler().postDelayed(new ImpressFlyOutRunnable(this, imageView, endLocation,
                    startLocation), 50);
        }
        // Exactly three locks further input; any other size, such as two after a removal, unlocks
        // it.
        if (addCommentActivity.impressList.size() == 3) {
            addCommentActivity.comment_add_tag.setEnabled(false);
            addCommentActivity.et_content.setEnabled(false);
        } else {
            addCommentActivity.comment_add_tag.setEnabled(true);
            addCommentActivity.et_content.setEnabled(true);
        }
        return true;
    }
}
