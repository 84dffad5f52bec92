/*
 * Binds each CommntyData row of the community list to its row views. Author, reply count, subject
 * and forum name go into text views, the author's avatar is fetched by author id and cropped to a
 * circle, and the dateline is shown as a formatted date. The adapter uses the hosting fragment
 * only for its activity, which serves as the image-loading context.
 */
package com.brisalia.wdty.ui.fragment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ltest.R;
import com.brisalia.wdty.base.adapter.ViewHolder;
import com.brisalia.wdty.base.adapter.common.CommonAdapter;
import com.brisalia.wdty.model.CommntyData;
import com.brisalia.wdty.util.CircleTransformation;
import com.brisalia.wdty.util.DateUtils;

import java.util.List;

class CommunityListAdapter extends CommonAdapter<CommntyData> {
    final Commnity_ListFragment fragment;

    CommunityListAdapter(Commnity_ListFragment commntyListFragment, Context context, int layoutId, List<CommntyData> datas) {
        super(context, layoutId, datas);
        this.fragment = commntyListFragment;
    }

    /**
     * Runs once per visible row with that row's data, and each getter value goes straight to
     * setText. The dateline must be a numeric string, because Long.parseLong throws
     * NumberFormatException otherwise; the parsed long is then handed to DateUtils for formatting.
     */
    @Override
    public void convert(ViewHolder viewHolder, CommntyData commntyData) {
        ((TextView) viewHolder.findView(R.id.commun_headname)).setText(commntyData.getAuthor());
        ((TextView) viewHolder.findView(R.id.commun_num)).setText(commntyData.getReplies());
        ((TextView) viewHolder.findView(R.id.commun_text)).setText(commntyData.getSubject());
        ((TextView) viewHolder.findView(R.id.commun_fname)).setText(commntyData.getFname());
        ImageView imageView = (ImageView) viewHolder.findView(R.id.commun_headimage);
        // Load the author's avatar as a circle, with a default icon while loading and on error
        com.bumptech.glide.Glide.with(fragment.activity).load("http://www.netloan.example/uc_server/avatar.php?uid=" + commntyData.getAuthorid() + "&size=middle").transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(fragment.activity)}).placeholder(R.drawable.user_icon).error(R.drawable.user_icon).into(imageView);
        ((TextView) viewHolder.findView(R.id.commun_time)).setText(DateUtils.formatTimestampToDate(Long.parseLong(commntyData.getDateline())));
    }
}
