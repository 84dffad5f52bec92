/*
 * Callbacks a multi-type list adapter uses to get its type count and each item's layout and type.
 */
package com.brisalia.wdty.base.adapter.abslistview;

public interface ItemTypeSupport<T> {

    int getViewTypeCount();

    int getLayoutId(int position, T t);

    int getItemViewType(int position, T t);

}
