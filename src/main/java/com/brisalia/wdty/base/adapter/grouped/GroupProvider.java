/*
 * Supplies each item's group key plus the group header's view type and layout.
 */
package com.brisalia.wdty.base.adapter.grouped;

public interface GroupProvider<T> {

    String getGroupKey(T item);

    int getHeaderType();

    int getHeaderLayoutId();

}
