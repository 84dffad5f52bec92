/*
 * Picks view types for a grouped adapter that uses several item layouts. It returns 0 for header
 * rows and otherwise asks the delegate, passing the data index rather than the adapter position.
 * Example: with headers at 0 and 3, adapter position 4 becomes data index 2.
 */
package com.brisalia.wdty.base.adapter.grouped;

import com.brisalia.wdty.base.adapter.recyclerview.ViewTypeSupport;

class GroupedTypeSupport implements ViewTypeSupport {
    final GroupedItemAdapter owner;
    final ViewTypeSupport delegate;

    GroupedTypeSupport(GroupedItemAdapter owner, ViewTypeSupport delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public int getViewType(int position) {
        if (position == 0) {
            return owner.groupProvider.getHeaderType();
        }
        return delegate.getViewType(position);
    }

    @Override
    public int getItemType(int position, Object item) {
        int itemPosition=position;
        position = owner.toDataPosition(position);
        // Compares the original adapter position, because header positions are stored as adapter
        // positions.
        if (owner.keyToPosition.values().contains(itemPosition)) {
            return 0;
        }

        return delegate.getItemType(position, item);
    }
}
