package com.brisalia.wdty.ui.fragment;

import com.brisalia.wdty.listener.ItemClickListener;
import com.brisalia.wdty.ui.PlatFormActivity;
import com.brisalia.wdty.ui.WebActivity;
import com.brisalia.wdty.util.ActivityNavigator;

import org.apache.commons.lang3.StringUtils;

class InfoItemClickListener implements ItemClickListener {
    final InfoListCallback parent;

    InfoItemClickListener(InfoListCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onItemClick(String i, String name) {
        if(StringUtils.isNotEmpty(i) && i.contains("http") && i.contains(",")){
            String[] strs = i.split(",");
            parent.fragment.reportAdClick(strs[1]);
            ActivityNavigator.startWebForResult(parent.fragment.activity, WebActivity.class, strs[0], name);
        }else{
            ActivityNavigator.startWithIdAndName(parent.fragment.activity, PlatFormActivity.class, i, name);
        }
    }
}
