/*
 * Picks view types for a grouped adapter that uses one item layout. getItemType returns 0 for
 * header rows and 1 for every other row. getViewType gives the header type at position 0 and the
 * owner's layout id at every other position.
 */
package com.brisalia.wdty.base.adapter.grouped;

import com.brisalia.wdty.base.adapter.recyclerview.ViewTypeSupport;

class SingleLayoutTypeSupport implements ViewTypeSupport {
    final GroupedItemAdapter owner;

    SingleLayoutTypeSupport(GroupedItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public int getViewType(int position) {
        if (position == 0) {
            return owner.groupProvider.getHeaderType();
        }
        return owner.layoutId;
    }

    @Override
    public int getItemType(int position, Object item) {
        int itemPosition = position;
        position = owner.toDataPosition(position);
        // Compares the unconverted adapter position against the stored header positions.
        if (owner.keyToPosition.values().contains(itemPosition)) {
            return 0;
        }
        return 1;
    }
}
