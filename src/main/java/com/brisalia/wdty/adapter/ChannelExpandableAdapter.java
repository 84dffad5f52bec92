/*
 * Backs an expandable list where each ForumplateData entry is a group header and its single child
 * row is a GridView listing that entry's child items. getGroupView shows the group name and an
 * arrow for the expanded state. getChildView builds a fresh MainfgTopView_GridAdapter and
 * ChannelChildClickListener for the grid on every bind. Group and child views share one viewHolder
 * field but use different layouts, so each recycled view carries its own holder in its tag. Taps
 * on grid cells reach whatever BoardSelectListener was last passed to setItemClickListener.
 */
package com.brisalia.wdty.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ltest.R;
import com.brisalia.wdty.listener.BoardSelectListener;
import com.brisalia.wdty.model.ForumplateData;

import java.util.List;

public class ChannelExpandableAdapter extends BaseExpandableListAdapter {

    List<ForumplateData> groupList;
    LayoutInflater inflater;
    Context context;
    GroupViewHolder viewHolder;
    /**
     * ChannelChildClickListener reads this field directly on each tap; while it is null, taps are
     * ignored.
     */
    BoardSelectListener itemClickListener;

    public  void setItemClickListener(BoardSelectListener listener){
        itemClickListener=listener;
    }

    public ChannelExpandableAdapter(Context context, List<ForumplateData> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.groupList = list;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view=convertView;
        if (view==null){
            viewHolder=new GroupViewHolder();
            view=inflater.inflate(R.layout.channel_expandablelistview_item,null);
            viewHolder.gridView= (GridView) view.findViewById(R.id.channel_item_child_gridView);
            view.setTag(viewHolder);
        }else{
            viewHolder= (GroupViewHolder) view.getTag();
        }

        // childPosition is not used, because the one child row always shows the group's whole
        // child list.
        MainfgTopView_GridAdapter mainfgtopAdapter=new MainfgTopView_GridAdapter(context,groupList.get(groupPosition).getChild());

        viewHolder.gridView.setAdapter(mainfgtopAdapter);
        bindGridClick(viewHolder.gridView);
        viewHolder.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));


        return view;
    }

    private void bindGridClick(GridView gridView) {
        gridView.setOnItemClickListener(new ChannelChildClickListener(this));
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the grid row, however many child items the group
        // holds.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition).getGroupname();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildView, this indexes into the group's child list, so it returns a single
        // ChildEntity; for childPosition 0 that is the first entry, not the grid's content.
        return groupList.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            viewHolder = new ChannelExpandableAdapter.GroupViewHolder();
            view = inflater.inflate(R.layout.channel_expandablelistview, null);
            viewHolder.groupName = (TextView) view.findViewById(R.id.custom_mian_name);
            viewHolder.indicator = (ImageView) view.findViewById(R.id.channel_imageview_orientation);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) view.getTag();
        }
        // The arrow follows isExpanded: the top icon when the group is open, the bottom icon when
        // it is closed.
        if (isExpanded) {
            viewHolder.indicator.setImageResource(R.drawable.channel_expandablelistview_top_icon);
        } else {
            viewHolder.indicator.setImageResource(R.drawable.channel_expandablelistview_bottom_icon);
        }
        viewHolder.groupName.setText(getGroup(groupPosition).toString());
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are the positions from getGroupId and getChildId, so they stay stable only while
        // groupList is not reordered.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        TextView groupName;
        ImageView indicator;
        GridView gridView;
    }
}
