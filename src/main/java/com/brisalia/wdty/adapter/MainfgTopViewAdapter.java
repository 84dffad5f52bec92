/*
 * Builds one section per ForumplateData: a header with the group name, and a NoScrollGridView
 * whose own adapter is built from that group's children. Rows are recycled through a tagged
 * ViewHolder. Each bind gives the inner grid a fresh adapter and a CommunityItemClickListener tied
 * to this adapter and the group, so a recycled row does not keep the previous group's items or
 * clicks.
 */
package com.brisalia.wdty.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ltest.R;
import com.brisalia.wdty.model.ForumplateData;
import com.brisalia.wdty.widget.NoScrollGridView;

import java.util.List;

public class MainfgTopViewAdapter extends BaseAdapter{
    Activity context;
    List<ForumplateData> dataList;

    public MainfgTopViewAdapter(Activity context,List<ForumplateData> dataList){
        this.context = context;
        this.dataList = dataList;
    }
    @Override
    public int getCount() {
        return (dataList == null || dataList.size() == 0)? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        try{
            if(view != null){
                holder = (ViewHolder) view.getTag();
            }else{
                view = View.inflate(context , R.layout.item_topgrid_layout , null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }
            ForumplateData data = dataList.get(position);
            // The inner adapter is rebuilt on every bind because its children change with the
            // position.
            MainfgTopView_GridAdapter adapter = new MainfgTopView_GridAdapter(context,data.getChild());
            holder.customMianName.setText(data.getGroupname());
            holder.customMianGrid.setAdapter(adapter);
            holder.customMianGrid.setOnItemClickListener(new CommunityItemClickListener(this , data));

        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }


    class ViewHolder{
        @Bind(R.id.custom_mian_name)
        TextView customMianName;
        @Bind(R.id.custom_mian_grid)
        NoScrollGridView customMianGrid;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
