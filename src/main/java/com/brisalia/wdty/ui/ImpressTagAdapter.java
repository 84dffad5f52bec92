/*
 * Supplies one text view per impression tag to the add-comment activity's flow layout, each
 * showing its item's tag name.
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

class ImpressTagAdapter extends TagAdapter<ImpressData> {
	final AddCommentActivity activity;

	ImpressTagAdapter(AddCommentActivity parent, List<ImpressData> datas) {
		super(datas);
		activity=parent;
	}

	@Override
	public View getView(FlowViewHolder parent, int position, ImpressData data) {
		// Inflating with the flow layout as parent but attachToRoot false applies that parent's
		// layout params without adding the view, leaving that to the caller.
		TextView tv = (TextView) LayoutInflater.from(activity.mactivity).inflate(
		R.layout.tv_addcomment_layout, activity.tagflowLayout, false);
		tv.setText(data.getTag_name());
		return tv;
	}
}
