/*
 * Feeds a grid with one text cell per ForumplateData.ChildEntity, showing the entry's name and
 * storing its fid as the text view's tag. A click listener such as ChannelChildClickListener reads
 * that tag and text back from a tapped TextView.
 */
package com.brisalia.wdty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.model.ForumplateData;

import java.util.List;

public class MainfgTopView_GridAdapter extends BaseAdapter {

	 List<ForumplateData.ChildEntity> dataList;
	 Context context;

	public MainfgTopView_GridAdapter(Context context,List<ForumplateData.ChildEntity> childs) {
		super();
		this.context = context;
		this.dataList = childs;
	}

	@Override
	public int getCount() {
		// A group with no children renders an empty grid rather than throwing.
		if(dataList==null|| dataList.size()==0){
			return 0;
		}
		return dataList.size();
	}

	@Override
	public Object getItem(int i) {
		return dataList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		ViewHolder holder;
		try {
		if(view!=null){
			holder=(ViewHolder)view.getTag();
		}else{
			view = View.inflate(context, R.layout.view_custom_textview,null);
			holder=new ViewHolder(view);
			view.setTag(holder);
		}

			ForumplateData.ChildEntity data=dataList.get(i);

			holder.customText.setText(data.getName());
			// The fid travels with the cell as its tag, so a click handler can recover it without
			// the list.
			holder.customText.setTag(data.getFid());
		}catch (Exception e){
		return view;
	}
		return view;
	}

	class ViewHolder{
		@Bind(R.id.custom_text)
		TextView customText;

		ViewHolder(View v){
			ButterKnife.bind(this,v);
		}
	}
	}
