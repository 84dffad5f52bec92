/*
 * Extends CommonAdapter so each list row can use its own layout. Everything type-related is passed
 * on to an ItemTypeSupport. The number of types and each row's type come from the support, and
 * getView asks it for the row's layout before building or reusing a ViewHolder. It then lets the
 * subclass fill that holder through convert.
 */
package com.brisalia.wdty.base.adapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brisalia.wdty.base.adapter.ViewHolder;

import java.util.List;

public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {
    protected ItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas,
                                  ItemTypeSupport<T> multiItemTypeSupport) {
        // Passes -1 as the layout because the layout is chosen per row in getView, not once for
        // the whole adapter.
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
        if (mMultiItemTypeSupport == null) {
            throw new IllegalArgumentException("the mMultiItemTypeSupport can not be null.");
        }
    }

    @Override
    public int getViewTypeCount() {
        if (mMultiItemTypeSupport != null)
            return mMultiItemTypeSupport.getViewTypeCount();
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (mMultiItemTypeSupport != null)
            return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mMultiItemTypeSupport == null) {
            return super.getView(position, convertView, parent);
        } else {
            // Looks up the layout per position, so rows of different types can share the list
            // while views are recycled only within one type.
            int layoutId = mMultiItemTypeSupport.getLayoutId(position, getItem(position));
            ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
            convert(viewHolder, getItem(position));
            return viewHolder.getConvertView();
        }
    }
}
