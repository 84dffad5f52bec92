/*
 * Turns each tag string into a TextView for the comment fragment's tag flow layout, inflating one
 * view per tag from a fixed layout and setting its text.
 */
package com.brisalia.wdty.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.ltest.R;
import com.brisalia.wdty.widget.flowlayout.FlowViewHolder;
import com.brisalia.wdty.widget.flowlayout.TagAdapter;

import java.util.List;

/**
 * 流式标签的适配器
 */
class FlowTagAdapter extends TagAdapter<String> {
    final Plat_KoubeiFragment fragment;

    FlowTagAdapter(Plat_KoubeiFragment fragment, List datas) {
        super(datas);
        this.fragment = fragment;
    }

    @Override
    public View getView(FlowViewHolder holder, int position, String s) {
        // Inflating against tagFlowLayout with attachToRoot false gives the view that parent's
        // layout params but leaves adding it to the flow layout; the cast needs the layout's root
        // to be a TextView.
        TextView tv = (TextView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.flow_tv_layout,
                fragment.tagFlowLayout, false);
        tv.setText(s);
        return tv;
    }
}
