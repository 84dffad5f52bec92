/*
 * Builds the views for the impression flow: each ImpressData becomes an inflated TextView showing
 * its tag name. The newest impression is made INVISIBLE once firstTag is false, so its slot keeps
 * its layout space while hidden.
 */
package com.brisalia.wdty.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.ltest.R;
import com.brisalia.wdty.model.ImpressData;
import com.brisalia.wdty.widget.flowlayout.FlowViewHolder;
import com.brisalia.wdty.widget.flowlayout.TagAdapter;

import java.util.List;

class ImpressTagAdapter2 extends TagAdapter<ImpressData> {

    final AddCommentActivity addCommentActivity;

    ImpressTagAdapter2(AddCommentActivity addCommentActivity, List<ImpressData> datas) {
        super(datas);
        this.addCommentActivity = addCommentActivity;
    }

    @Override
    public View getView(FlowViewHolder parent, int position, ImpressData s) {

        // With attachToRoot false, add_impress_view only supplies layout params and the view is
        // not added to it here.
        TextView tv = (TextView) LayoutInflater.from(addCommentActivity.mactivity).inflate(R.layout.tv_addcomment_press_layout, addCommentActivity.add_impress_view,
                false);
        tv.setText(s.getTag_name());
        // With three impressions and firstTag false, position 2 is hidden and positions 0 and 1
        // are shown. While firstTag is true, every item is visible.
        if (position == addCommentActivity.impressList.size() - 1 && !addCommentActivity.firstTag) {
            tv.setVisibility(View.INVISIBLE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
        return tv;
    }

}
