/*
 * Turns each adapter item into a tag wrapped in a TagView whose checked state mirrors the
 * adapter's selected set. setAdapter registers the layout for data changes and builds all tags at
 * once, and every later notify from the adapter rebuilds them from scratch. The selected set is
 * shared with the adapter: the layout reads it when building and writes it on each tap. A tap that
 * selects leaves only that tag selected, whatever the adapter had selected before.
 */
package com.brisalia.wdty.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout of tags from a TagAdapter, one selectable at a time. Tapping a tag selects it (and
 * unselects the one selected before) or, when it is selected, unselects it; then the listeners
 * are told: OnCurViewSelectedListener with a newly selected position, OnSelectedListener with the
 * selected positions, and last OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    /** Implement the form your code uses; the layout calls the first, which hands on to the second. */
    public interface OnTagClickListener {
        /**
         * Taps come only from TagViews and the parent is this layout, which is a FlowViewHolder,
         * so both casts hold for calls from TagClick; TagClick ignores the return value.
         */
        default boolean onTagClick(View view, int position, FlowLayout parent) {
            return onTagClick((TagView) view, position, (FlowViewHolder) parent);
        }

        default boolean onTagClick(TagView view, int position, FlowViewHolder parent) {
            return false;
        }
    }

    public interface OnSelectedListener {
        void onSelected(Set<Integer> selectedSet);
    }

    public interface OnCurViewSelectedListener {
        void onSelected(int position);
    }

    /** Asked about a tag's checked state before it changes. */
    public interface OnTagChangeListener {
        boolean onTagChange(boolean checked, int position);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private OnSelectedListener onSelectedListener;
    private OnCurViewSelectedListener onCurViewSelectedListener;
    /**
     * True by default; when false, a tap changes nothing and no listener is told.
     */
    private boolean isClick = true;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public void setOnCurViewSelectListener(OnCurViewSelectedListener listener) {
        onCurViewSelectedListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Registered before the first build, so later notifyDataChanged calls on the adapter reach
        // onChanged.
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    /** Whether a tap may change the selection. */
    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    /** The selected positions. */
    public Set<Integer> getSelectedList() {
        // A copy, so callers cannot change the selection through it; an adapter must have been set
        // first.
        return new HashSet<Integer>(adapter.selected);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        // All tag views are recreated on each change, so each click listener's position matches
        // the current items.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            // The item view takes on the wrapper's drawable state, so a checked selector on it
            // follows TagView.setChecked.
            view.setDuplicateParentStateEnabled(true);
            if (view.getLayoutParams() != null) {
                // The item's own layout params move to the wrapper, so margins set by the adapter
                // space the tags in the flow, while the item fills its wrapper.
                tagView.setLayoutParams(view.getLayoutParams());
            }
            tagView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            tagView.setChecked(adapter.selected.contains(i));
            tagView.setOnClickListener(new TagClick(i));
            addView(tagView);
        }
    }

    private class TagClick implements View.OnClickListener {
        private final int position;

        TagClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            TagView tagView = (TagView) v;
            if (!isClick) {
                return;
            }
            // A second tap on the selected tag clears it: the set can become empty, and
            // OnCurViewSelectedListener is not told.
            if (tagView.isChecked()) {
                tagView.setChecked(false);
                adapter.selected.remove(position);
            } else {
                // Every child is unchecked first, so only one tag stays checked even if the
                // adapter had selected several. Example: with {1, 3} selected, tapping 2 leaves
                // {2}, and the listeners get 2 and then {2}.
                for (int i = 0; i < getChildCount(); i++) {
                    ((TagView) getChildAt(i)).setChecked(false);
                }
                adapter.selected.clear();
                adapter.selected.add(position);
                tagView.setChecked(true);
                if (onCurViewSelectedListener != null) {
                    onCurViewSelectedListener.onSelected(position);
                }
            }
            // Told after either branch, with a copy of the set as it now stands.
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(getSelectedList());
            }
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
            }
        }
    }
}
