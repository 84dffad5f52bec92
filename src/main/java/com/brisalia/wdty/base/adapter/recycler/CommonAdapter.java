/*
 * Single-layout RecyclerView adapter that can put one header view ahead of the data rows. Each
 * position the RecyclerView uses is shifted by the header count (0 or 1) before it reaches
 * BaseRecyclerAdapter, which then works in data positions for type, binding and clicks.
 */
package com.brisalia.wdty.base.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brisalia.wdty.base.adapter.ViewHolder;
import com.brisalia.wdty.base.adapter.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * One layout for every data row, with an optional header view as the first row. The header takes
 * no clicks; click and bind positions are data positions, the header not counted.
 */
public abstract class CommonAdapter<T> extends BaseRecyclerAdapter<T> {
    /**
     * Marks the header; it must differ from every view type the base returns, which is always 0
     * here because no ViewTypeSupport is given.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private View headerView;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        // With no ViewTypeSupport the base inflates layoutId for every data row.
        super(context, datas, null);
        this.layoutId = layoutId;
    }

    public void addHeaderView(View header) {
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerView = header;
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        // With a header, position 0 is the header and position 3 asks the base for data index 2.
        return super.getItemViewType(position - getHeaderCount());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new ViewHolder(mContext, headerView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected int getDataPosition(RecyclerView.ViewHolder holder) {
        // The holder's adapter position counts the header; subtracting it gives the index in datas
        // that the click listener receives.
        return super.getDataPosition(holder) - getHeaderCount();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            return;
        }
        super.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + getHeaderCount();
    }
}
