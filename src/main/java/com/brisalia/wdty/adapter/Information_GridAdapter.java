/*
 * Shows a string array as a grid of text cells, one per element in array order, with item ids
 * equal to positions. Cells are recycled through a ButterKnife ViewHolder stored in each view's
 * tag.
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

public class Information_GridAdapter extends BaseAdapter {

    Context context;
    String[] dataList;


    public Information_GridAdapter(Context context, String[] list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public int getCount() {
        // A null array is treated as zero cells.
        return (dataList == null || dataList.length == 0) ? 0 : dataList.length;
    }

    @Override
    public Object getItem(int position) {
        return dataList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // Failures while binding are printed rather than thrown, and the view is returned as it
        // is.
        try {
            if (view != null) {
                holder = (ViewHolder) view.getTag();
            } else {
                view = View.inflate(context, R.layout.view_custom_textview, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }
            holder.customText.setText(dataList[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }


    class ViewHolder {
        @Bind(R.id.custom_text)
        TextView customText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
