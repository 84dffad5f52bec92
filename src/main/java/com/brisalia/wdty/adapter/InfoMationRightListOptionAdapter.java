/*
 * Lists selectable options, each with a check box. Each map's "name" is the label. An "Isselect"
 * of "0" unchecks and hides the box and shows the text in b7; any other value shows the box
 * checked with c2 text. updateListView swaps in a new list and redraws, so the list reference can
 * change after construction. Rows are recycled through an OptionViewHolder kept in the view's tag.
 */
package com.brisalia.wdty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.ltest.R;

import java.util.List;
import java.util.Map;

public class InfoMationRightListOptionAdapter extends BaseAdapter {

    private Context mContext;
    private List<Map<String, String>> list = null;

    public InfoMationRightListOptionAdapter(Context mContext, List<Map<String, String>> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void updateListView(List<Map<String, String>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (list == null || list.size() == 0) ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        OptionViewHolder holder = null;
        // A new holder is tagged onto each newly inflated row and reused for recycled rows. Its
        // view fields are still looked up again on every call below.
        if (view == null) {
            holder = new OptionViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_infomation_right_option_list, null);
            view.setTag(holder);
        } else {
            holder = (OptionViewHolder) view.getTag();
        }
        Map<String, String> map = list.get(position);
        // Any failure while filling a row, such as a missing "Isselect" entry, is printed, and the
        // row is returned as it stands.
        try {
            holder.optionText = (TextView) view.findViewById(R.id.item_option_text);
            holder.checkBox = (CheckBox) view.findViewById(R.id.item_cb);
            if(map.get("Isselect").equals("0")){
                holder.checkBox.setChecked(false);
                holder.optionText.setTextColor(mContext.getResources().getColor(R.color.b7));
                holder.checkBox.setVisibility(View.GONE);
            }else{
                holder.checkBox.setChecked(true);
                holder.optionText.setTextColor(mContext.getResources().getColor(R.color.c2));
                holder.checkBox.setVisibility(View.VISIBLE);
            }
            holder.optionText.setText(map.get("name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private class OptionViewHolder {
        private TextView optionText;
        private CheckBox checkBox;
    }
}
