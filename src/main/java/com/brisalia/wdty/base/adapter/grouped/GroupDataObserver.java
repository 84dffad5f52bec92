/*
 * Rebuilds the owning grouped adapter's header index whenever a full data change is reported. Only
 * onChanged is handled, so item-range notifications do not cause a rebuild.
 */
package com.brisalia.wdty.base.adapter.grouped;

import android.support.v7.widget.RecyclerView;

class GroupDataObserver extends RecyclerView.AdapterDataObserver {
    final GroupedItemAdapter owner;

    GroupDataObserver(GroupedItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        owner.rebuildGroupIndex();
    }

}
