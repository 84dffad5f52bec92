/*
 * Inserts a header row before the first item of each group so grouped data can be shown in a
 * RecyclerView. rebuildGroupIndex scans the data once and records, for each new group key, the
 * adapter position of its header. toDataPosition turns an adapter position back into a data index
 * by subtracting the headers in front of it. That mapping drives the item count, the view types
 * and binding. The index is rebuilt when the adapter is built, when it is attached to a list, and
 * on full change notifications from the registered observer.
 */
package com.brisalia.wdty.base.adapter.grouped;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.brisalia.wdty.base.adapter.ViewHolder;
import com.brisalia.wdty.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.brisalia.wdty.base.adapter.recyclerview.ViewTypeSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class GroupedItemAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * Type 0 is reserved for headers: both type supports return 0 for header rows, so a delegate
     * item type of 0 would be treated as a header.
     */
    private static final int HEADER_VIEW_TYPE = 0;

    final RecyclerView.AdapterDataObserver dataObserver;

    GroupProvider<T> groupProvider;
    /**
     * Maps each group key to its header's adapter position, in first-seen order; the type supports
     * read it to detect header rows.
     */
    LinkedHashMap<String, Integer> keyToPosition;
    private ViewTypeSupport<T> baseTypeSupport;

    public GroupedItemAdapter(Context context, int layoutId, List<T> data, GroupProvider groupProvider) {
        this(context, layoutId, null, data, groupProvider);
    }

    public GroupedItemAdapter(Context context, ViewTypeSupport<T> multiItemTypeSupport, List<T> data, GroupProvider groupProvider) {
        this(context, -1, multiItemTypeSupport, data, groupProvider);
    }

    public GroupedItemAdapter(Context context, int layoutId, ViewTypeSupport<T> multiItemTypeSupport, List<T> data, GroupProvider groupProvider) {
        // The base gets a null type support; it is replaced below once layoutId, which the
        // single-layout support reads, has been set.
        super(context, data, null);
        dataObserver = new GroupDataObserver(this);

        this.layoutId = layoutId;
        createTypeSupport(layoutId, multiItemTypeSupport);
        typeSupport = baseTypeSupport;

        this.groupProvider = groupProvider;
        this.keyToPosition = new LinkedHashMap<>();

        // Must run after groupProvider and keyToPosition are assigned, because it uses both.
        rebuildGroupIndex();
    }

    private void createTypeSupport(int layoutId, ViewTypeSupport<T> multiItemTypeSupport) {
        if (layoutId != -1) {
            baseTypeSupport = new SingleLayoutTypeSupport(this);
        } else {
            if (multiItemTypeSupport == null) {
                // With no layout id and no type support, there is no way to pick a layout for any
                // row.
                throw new RuntimeException("layoutId or MultiItemTypeSupport must set one.");
            } else {
                baseTypeSupport = new GroupedTypeSupport(this, multiItemTypeSupport);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Passes the adapter position, not the data index, because the type support must first
        // check whether the position is a header.
        return typeSupport.getItemType(position, null);
    }

    //组头(view type 0)不启用
    @Override
    protected boolean isViewTypeEnabled(int viewType) {
        return (viewType == HEADER_VIEW_TYPE) ? false : super.isViewTypeEnabled(viewType);
    }

    //每次挂上列表都重新注册观察者；未挂上时的数据变化没有通知到，先重建组索引
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        rebuildGroupIndex();
        registerAdapterDataObserver(dataObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // RecyclerView rejects registering the same observer twice, so this unregister keeps each
        // later attach from failing.
        unregisterAdapterDataObserver(dataObserver);
    }


    /**
     * Example: keys A,A,B,A,C give A→0, B→3 (2+1), C→6 (4+2). Data index 3 (key A) is already
     * known, so it gets no new header and appears under B's header. Items therefore need to be
     * contiguous by key.
     */
    public void rebuildGroupIndex() {
        int dataSize = datas.size();
        int groupNum = 0;
        keyToPosition.clear();

        for (int i = 0; i < dataSize; i++) {
            T item = datas.get(i);
            String groupKey = groupProvider.getGroupKey(item);
            if (!keyToPosition.containsKey(groupKey)) {
                keyToPosition.put(groupKey, i + groupNum);
                groupNum++;
            }
        }
    }

    //减去该位置之前的组头数量
    public int toDataPosition(int position) {

        // With headers at 0, 3 and 6, position 7 gives 7-3=4 and header position 3 gives 3-1=2,
        // the first item of its group. A position of -1 maps to -1.
        int groupHeader = 0;
        for (Map.Entry<String, Integer> entry : keyToPosition.entrySet()) {
            int pos = entry.getValue();
            if (pos < position) {
                groupHeader++;
            }
        }
        return position - groupHeader;
    }

    @Override
    public int getItemCount() {
        // One extra row per distinct group key.
        return super.getItemCount() + keyToPosition.size();
    }

    @Override
    protected int getDataPosition(RecyclerView.ViewHolder holder) {
        return toDataPosition(holder.getAdapterPosition());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        int dataPosition = toDataPosition(position);

        if (holder.getItemViewType() == HEADER_VIEW_TYPE) {
            // For a header, dataPosition is the first item of its group, so that item's key
            // becomes the header text.
            holder.bindHeader(groupProvider.getHeaderLayoutId(), groupProvider.getGroupKey(datas.get(dataPosition)));
        } else {
            super.onBindViewHolder(holder, dataPosition);
        }
    }
}
