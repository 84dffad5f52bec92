/*
 * Binds one PlatWendaData question into a list row, showing its subject as the title and its
 * dateline, formatted by DateUtils, as the date; the stored fragment is not read here.
 */
package com.brisalia.wdty.ui.fragment;

import android.content.Context;
import android.widget.TextView;

import com.example.ltest.R;
import com.brisalia.wdty.base.adapter.ViewHolder;
import com.brisalia.wdty.base.adapter.recyclerview.CommonAdapter;
import com.brisalia.wdty.model.PlatWendaData;
import com.brisalia.wdty.util.DateUtils;

import java.util.List;

/**
 * 问答列表的适配器
 */
class WendaAdapter extends CommonAdapter<PlatWendaData> {
    final Plat_WendaFragment fragment;

    WendaAdapter(Plat_WendaFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, PlatWendaData platWendaData) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_date = holder.getView(R.id.tv_date);
        tv_title.setText(platWendaData.getSubject());
        tv_date.setText(DateUtils.formatTimestampToDate(platWendaData.getDateline()));
    }
}
