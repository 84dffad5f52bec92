/*
 * Shows one filter row per map, with the map's "value" as the label and its "text" as the chosen
 * value. clearOption writes 不限 into every "text" and "0" into every "Isselect", then redraws;
 * these writes go into the caller's maps. Rows whose text is 不限 or empty use the b7 color, and all
 * others use c2.
 */
package com.brisalia.wdty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ltest.R;

import java.util.List;
import java.util.Map;

public class InfoMationRightListAdapter extends BaseAdapter {

    private Context mContext;
    private List<Map<String, String>> datalist;

    public InfoMationRightListAdapter(Context mContext, List<Map<String, String>> data) {
        this.datalist = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return ((datalist == null || datalist.size() == 0) ? 0 : datalist.size());
    }

    @Override
    public Object getItem(int position) {
        return datalist.get(position);
    }

    public void clearOption() {
        for (Map<String, String> data : datalist) {
            data.put("text", "不限");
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
        // A row is inflated anew on each call, ignoring the recycled view.
        view = mInflater.inflate(R.layout.item_information_right_list, null);
        Map<String, String> map = datalist.get(position);
        TextView text = (TextView) view.findViewById(R.id.navigation_item_text);
        TextView name = (TextView) view.findViewById(R.id.navigation_item_name);
        name.setText(map.get("value") + "");

        // Each map needs a non-null "text" value, since the same string drives both the color
        // choice and the shown text.
        if (map.get("text").equals("不限") || map.get("text").equals("")) {
            text.setTextColor(mContext.getResources().getColor(R.color.b7));
        } else {
            text.setTextColor(mContext.getResources().getColor(R.color.c2));
        }
        String str = map.get("text");
        // When the text contains a comma, its last character is cut off. For example, "A,B," is
        // shown as "A,B".
        if(str.indexOf(",") != -1){
            str = str.substring(0,str.length() - 1);
        }
        text.setText(str);

        return view;
    }

}
