/*
 * Shows platform groups in a sticky-header list, where each row is one grid of platform names and
 * has its own header. This holds because header ids and section indices both equal the row
 * position. getView fills the grid through Information_GridAdapter and a
 * StickyGridItemClickListener tied to the row. getHeaderView titles the row from HotTitle, adding
 * extra labels for two fixed titles. The SectionIndexer methods map section i to position i and
 * back.
 */
package com.brisalia.wdty.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.example.ltest.R;
import com.brisalia.wdty.listener.ItemClickListener;
import com.brisalia.wdty.widget.NoScrollGridView;

import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StickyAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {
    private final Context mContext;
    /**
     * Keyed by row position: getItem and getView look up the position directly, so the keys must
     * run from 0 to size minus 1 for every row to find its names.
     */
    Map<Integer, String[]> platformNames;
    Map<Integer, String[]> platids;
    String platformcount;
    /**
     * Header titles indexed by row position; there must be a non-null entry for every row, since
     * getHeaderView calls equals on it without a guard.
     */
    String[] HotTitle;
    private int[] mSectionIndices;
    private String[] mSectionLetters;
    ItemClickListener gridItemClickListener;


    public void setGridOnItemClick(ItemClickListener listener) {
        gridItemClickListener = listener;
    }

    public StickyAdapter(Context context, Map<Integer, String[]> classdata, Map<Integer, String[]> ids, String mplatformcount, String[] hottitle) {
        mContext = context;
        platformNames = classdata;
        platids = ids;
        platformcount = mplatformcount;
        HotTitle = hottitle;

        // Section i starts at row i, and its label is the number i as text.
        mSectionIndices = new int[platformNames.size()];
        mSectionLetters = new String[platformNames.size()];
        for (int i = 0; i < platformNames.size(); i++) {
            mSectionIndices[i] = i;
            mSectionLetters[i] = i + "";
        }
    }

    @Override
    public int getCount() {
        return platformNames.size();
    }

    @Override
    public Object getItem(int position) {
        return platformNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = null;
        if (convertView == null) {
            holder = new GridViewHolder();
            convertView = View.inflate(mContext, R.layout.channel_expandablelistview_item, null);
            holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.channel_item_child_gridView);
            convertView.setBackgroundColor(Color.WHITE);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        // A new grid adapter and click listener are made on each bind, so a recycled row never
        // keeps the previous row's data or position.
        Information_GridAdapter gridAdapter = new Information_GridAdapter(mContext, platformNames.get(position));
        holder.gridView.setAdapter(gridAdapter);
        holder.gridView.setOnItemClickListener(new StickyGridItemClickListener(this, position));
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = View.inflate(mContext, R.layout.header_information, null);
            holder.hotTitle = (TextView) convertView.findViewById(R.id.infor_record_hotTitle);
            holder.platformCountText = (TextView) convertView.findViewById(R.id.tv_platformcount);
            holder.hotText = (TextView) convertView.findViewById(R.id.infor_hot);
            holder.topView = convertView.findViewById(R.id.infor_top_view);
            holder.spreadText = (TextView) convertView.findViewById(R.id.infor_spread);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The title 热门平台 reveals hotText and the platformcount line; any other title clears that
        // line.
        if (HotTitle[position].equals("热门平台")) {
            holder.hotText.setVisibility(View.VISIBLE);
            holder.platformCountText.setText("已收录" + platformcount + "家平台");
        } else {
            holder.platformCountText.setText("");
            holder.hotText.setVisibility(View.GONE);
        }
        // Only the title 推荐平台 shows spreadText.
        if(HotTitle[position].equals("推荐平台")){
            holder.spreadText.setVisibility(View.VISIBLE);
        }else{
            holder.spreadText.setVisibility(View.GONE);
        }
        // The top spacer is hidden for position 0 only.
        if (position == 0) {
            holder.topView.setVisibility(View.GONE);
        } else {
            holder.topView.setVisibility(View.VISIBLE);
        }
        holder.hotTitle.setText(HotTitle[position]);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Using the position as the id makes every row its own header group.
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        if (mSectionIndices.length == 0) {
            return 0;
        }

        // Out-of-range sections are clamped: with 4 sections, section 7 maps to row 3 and section
        // -2 to row 0. An empty adapter gives 0.
        if (section >= mSectionIndices.length) {
            section = mSectionIndices.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return mSectionIndices[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns one less than the first section start beyond the position. Since starts equal
        // positions, position 2 among 4 sections stops at i 3 and returns 2, and positions past
        // the end return the last section.
        for (int i = 0; i < mSectionIndices.length; i++) {
            if (position < mSectionIndices[i]) {
                return i - 1;
            }
        }
        return mSectionIndices.length - 1;
    }

    @Override
    public Object[] getSections() {
        return mSectionLetters;
    }

    class HeaderViewHolder {
        TextView hotTitle;
        TextView platformCountText;
        TextView hotText;
        TextView spreadText;
        View topView;
    }

    class GridViewHolder {
        NoScrollGridView gridView;
    }


}
