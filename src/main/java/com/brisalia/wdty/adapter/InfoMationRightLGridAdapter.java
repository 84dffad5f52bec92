/*
 * Adapts a list of string maps to a grid of text cells. Each cell shows the map's "name", and the
 * map's "Isselect" value picks the look: "1" gives white text on the pressed background, and any
 * other value gives the f7 color on the normal background. clearOption writes "0" into every map
 * and redraws, so the selection state lives in the caller's maps rather than in the adapter.
 */
package com.brisalia.wdty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ltest.R;
import com.brisalia.wdty.util.DensityUtil;

import java.util.List;
import java.util.Map;

public class InfoMationRightLGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<Map<String, String>> datalist;

    public InfoMationRightLGridAdapter(Context mContext, List<Map<String, String>> data) {
        this.datalist = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list is counted as zero cells.
        return ((datalist == null || datalist.size() == 0) ? 0 : datalist.size());
    }

    @Override
    public Object getItem(int position) {
        return datalist.get(position);
    }

    public void clearOption() {
        for (Map<String, String> data : datalist) {
            data.put("Isselect", "0");
        }
        notifyDataSetChanged();

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // A fresh view is inflated on every call and the recycled view argument is ignored, so
        // each cell's height, text and colors are set from scratch.
        view = mInflater.inflate(R.layout.view_information_textview, null);
        TextView textV = (TextView) view;
        Map<String, String> map = datalist.get(position);
        //设置grid textview的高度
        textV.setHeight(DensityUtil.dp2px(mContext, 45.0F));
        textV.setText(map.get("name") + "");
        // Each map needs an "Isselect" entry, because equals is called on its value.
        if(map.get("Isselect").equals("1")){
            textV.setTextColor(mContext.getResources().getColor(R.color.white));
            textV.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.information_grid_textview_pressed));
        }else{
            textV.setTextColor(mContext.getResources().getColor(R.color.f7));
            textV.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.custom_top_textview));
        }
        return view;
    }
}
