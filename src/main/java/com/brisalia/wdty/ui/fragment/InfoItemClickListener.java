/*
 * Routes a tap on a grid item built by InfoListCallback to an advert page or a platform page,
 * chosen by the form of the item id.
 */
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
    public void onItemClick(String id, String name) {
        // Advert entries carry "url,id" as built in InfoListCallback, so the second part is
        // reported as the clicked advert and the first is opened in WebActivity.
        if(StringUtils.isNotEmpty(id) && id.contains("http") && id.contains(",")){
            String[] strs = id.split(",");
            parent.fragment.reportAdClick(strs[1]);
            ActivityNavigator.startWebForResult(parent.fragment.activity, WebActivity.class, strs[0], name);
        }else{
            ActivityNavigator.startWithIdAndName(parent.fragment.activity, PlatFormActivity.class, id, name);
        }
    }
}
