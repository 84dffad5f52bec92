package com.brisalia.wdty.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Supplies a TagFlowLayout with one view per item and keeps which positions are selected.
 * Subclasses override one of the two getView forms. After the list changes, call
 * notifyDataChanged (or notifyDataSetChanged) so the layout rebuilds its tags.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> datas;
    /**
     * Package-visible so TagFlowLayout can read and change the selection directly. It may hold
     * positions past the end until notifyDataChanged trims them.
     */
    final Set<Integer> selected = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as empty, so the layout never asks getItem for a position.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * The layout always calls this form. It hands on to the FlowViewHolder form, so a subclass
     * that overrides neither gets UnsupportedOperationException.
     */
    public View getView(FlowLayout parent, int position, T t) {
        return getView((FlowViewHolder) parent, position, t);
    }

    public View getView(FlowViewHolder holder, int position, T t) {
        throw new UnsupportedOperationException("TagAdapter subclasses override one getView form");
    }

    public void notifyDataChanged() {
        // Drops selected positions at or past the count. Example: a list shrunk to 3 items loses
        // positions 3 and up. The listener then rebuilds every tag.
        for (Iterator<Integer> it = selected.iterator(); it.hasNext(); ) {
            if (it.next() >= getCount()) {
                it.remove();
            }
        }
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public void notifyDataSetChanged() {
        notifyDataChanged();
    }

    /** Selects exactly these positions. */
    public void setSelectedList(int... positions) {
        // Duplicates collapse in the set. Positions at or past the count are dropped by
        // notifyDataChanged.
        selected.clear();
        for (int position : positions) {
            selected.add(position);
        }
        notifyDataChanged();
    }

    /** Unselects these positions. */
    public void setUnSelectedList(int... positions) {
        // Set has only remove(Object), so each position is boxed and removed by value. Positions
        // that are not selected are ignored.
        for (int position : positions) {
            selected.remove(position);
        }
        notifyDataChanged();
    }
}
