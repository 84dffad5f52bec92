/*
 * Binds PlatWendaData entries into two-text rows, showing each entry's subject and its dateline
 * formatted as a date by DateUtils. Each row view is inflated once and caches its text views in a
 * holder kept in the view's tag.
 */
package com.brisalia.wdty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ltest.R;
import com.brisalia.wdty.model.PlatWendaData;
import com.brisalia.wdty.util.DateUtils;

import java.util.List;

public class WendaListAdapter extends BaseAdapter {

    Context context;
    List<PlatWendaData> dataList;

    public WendaListAdapter(Context context,List<PlatWendaData> dataList){
        this.context=context;
        this.dataList=dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        if(dataList==null||dataList.size()==0){
            return 0;
        }
        return dataList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view=convertView;
        WendaViewHolder holder=null;
        try{
            // New rows inflate item_wenda_layout and look up title and date once; recycled rows
            // reuse the holder from the tag.
            if(view==null){
                view=View.inflate(context, R.layout.item_wenda_layout,null);
                holder=new WendaViewHolder();
                holder.title= (TextView) view.findViewById(R.id.tv_title);
                holder.date= (TextView) view.findViewById(R.id.tv_date);
                view.setTag(holder);
            }else{
                holder= (WendaViewHolder) view.getTag();
            }

            PlatWendaData wendaData=dataList.get(position);
            holder.title.setText(wendaData.getSubject());
            holder.date.setText(DateUtils.formatTimestampToDate(wendaData.getDateline()));
        }catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    private class WendaViewHolder{
        private TextView title;
        private TextView date;
    }
}
