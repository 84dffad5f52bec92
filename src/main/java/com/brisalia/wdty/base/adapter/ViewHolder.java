package com.brisalia.wdty.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds one row's view and caches its child views by id; serves ListView adapters (through get)
 * and RecyclerView adapters alike.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * An id that is not found is cached as null, so it is searched for again on each call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.convertView = itemView;
    }

    /**
     * For ListView adapters: reuses the holder kept in convertView's tag, or inflates layoutId
     * into a new row.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A new row keeps its holder in its tag, which later calls read back.
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            ViewHolder holder = new ViewHolder(context, itemView);
            itemView.setTag(holder);
            return holder;
        }
        // Works only for rows made by this method; any other tag throws ClassCastException, and a
        // row with no tag gives null.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked: asking for the wrong view type throws ClassCastException where the result is
        // assigned.
        return (T) view;
    }

    public View findView(int viewId) {
        return getView(viewId);
    }

    /**
     * Sets the text of the TextView with the given id, e.g. a group header's title.
     */
    public void bindHeader(int textViewId, String text) {
        // Throws NullPointerException if the id is not in this row.
        TextView tv = getView(textViewId);
        tv.setText(text);
    }
}
