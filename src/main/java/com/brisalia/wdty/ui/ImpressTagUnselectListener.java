/*
 * Handles a tap on a chosen impression, removing it from impressList. If the impression is also a
 * candidate tag, the matching selected candidate is unselected, both positions are captured, and a
 * snapshot animation is posted after 50 ms through ImpressRemoveRunnable. Otherwise the impression
 * is removed and the adapter notified. The add-tag control and text input are then re-enabled
 * either way.
 */
package com.brisalia.wdty.ui;

import android.os.Handler;
import android.widget.ImageView;

import com.brisalia.wdty.widget.flowlayout.FlowViewHolder;
import com.brisalia.wdty.widget.flowlayout.TagFlowLayout;
import com.brisalia.wdty.widget.flowlayout.TagView;

class ImpressTagUnselectListener implements TagFlowLayout.OnTagClickListener {

    final AddCommentActivity addCommentActivity;

    ImpressTagUnselectListener(AddCommentActivity addCommentActivity) {
        this.addCommentActivity = addCommentActivity;
    }

    @Override
    public boolean onTagClick(TagView view, int position, FlowViewHolder parent) {
        if (addCommentActivity.tagList.contains(addCommentActivity.impressList.get(position))) {
            ImageView imageView = addCommentActivity.snapshotView(view);
            int[] endLocation = new int[2];
            int[] startLocation = new int[2];
            view.getLocationInWindow(endLocation);
            // Only selected candidates are searched. The one equal to the impression is unselected
            // and gives startLocation, which stays zeros if none matches.
            for (int i : addCommentActivity.tagflowLayout.getSelectedList()) {
                if (addCommentActivity.tagList.get(i).equals(addCommentActivity.impressList.get(position))) {
                    addCommentActivity.tagflowLayout.getAdapter().setUnSelectedList(i);
                    addCommentActivity.tagflowLayout.getChildAt(i).getLocationInWindow(startLocation);
                }
            }
            // Removed by index after the lookups, since position refers to the list before
            // removal; this branch issues no notifyDataChanged.
            addCommentActivity.impressList.remove(position);

            new Handler().postDelayed(new ImpressRemoveRunnable(this, imageView, endLocation,
                    startLocation), 50);
        } else {
            // Removes by object, so with equal duplicates the first equal entry goes, not
            // necessarily the one at position.
            addCommentActivity.impressList.remove(addCommentActivity.impressList.get(position));
            addCommentActivity.impressAdapter.notifyDataChanged();
        }
        // After any removal the list holds fewer than three, so input is unlocked unconditionally.
        addCommentActivity.comment_add_tag.setEnabled(true);
        addCommentActivity.et_content.setEnabled(true);
        return true;
    }
}
