/*
 * Opens the community screen for a tapped entry of one plate's child list, passing that child's
 * fid and name as extras through the adapter's context.
 */
package com.brisalia.wdty.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.brisalia.wdty.model.ForumplateData;
import com.brisalia.wdty.ui.CommunityMoreActivity;
import com.brisalia.wdty.util.ActivityNavigator;

class CommunityItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final MainfgTopViewAdapter adapter;

    final ForumplateData             data;

    CommunityItemClickListener(MainfgTopViewAdapter adapter, ForumplateData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A failure, such as a position past the end of the child list or a null child list, is
        // printed and the tap is ignored.
        try {
            ActivityNavigator.startWithExtras(adapter.context, CommunityMoreActivity.class, data.getChild()
                    .get(position).getFid(), data.getChild().get(position).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
