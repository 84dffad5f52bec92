/*
 * Wraps its children into rows. Both passes walk the non-gone children in order, adding each one's
 * measured width plus horizontal margins to the current row. A new row starts when the next child
 * would pass the width inside the padding. onMeasure sums the tallest child of each row up to the
 * visible-line limit, and onLayout repeats the same wrapping on the measured sizes. Children carry
 * MarginLayoutParams, which both passes cast to, so the params overrides below must keep producing
 * that type.
 */
package com.brisalia.wdty.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new line when one does not fit. Only the
 * first lines set with setVisiableLines are shown.
 */
public class FlowLayout extends ViewGroup implements FlowViewHolder {

    /**
     * Defaults to no limit; setVisiableLines requests a new layout so the measured height follows
     * the new limit.
     */
    private int visibleLines = Integer.MAX_VALUE;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisiableLines(int lines) {
        visibleLines = lines;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child fits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Width used is passed as 0, so each child is measured against the full row width, not
            // against the space left in the current row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row starts for the first child, or when this child overflows a row that already
            // holds something; a child wider than maxWidth on an empty row stays there alone.
            // Example: with maxWidth 300 and widths 120, 120, 120, the first two share a row of
            // 240 and the third opens a second row.
            if (lines == 0 || lineWidth + w > maxWidth && lineWidth > 0) {
                // Reached only when one more row would be needed, so with visibleLines 2 the
                // children of a third row are neither measured nor counted; with 0 the height is
                // just the padding.
                if (lines == visibleLines) {
                    break;
                }
                // Adds the height of the row just closed; for the first row this is still 0.
                height += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last open row is added here, because the loop only adds a row's height when the next
        // row starts.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        usedWidth += getPaddingLeft() + getPaddingRight();
        // An exact width is kept as given; otherwise the widest row plus padding is used, capped
        // by an AT_MOST limit.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(usedWidth, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int lines = 0;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as in onMeasure, with the row width counted from the left padding, so
            // both passes break rows at the same children.
            if (lines == 0 || left - getPaddingLeft() + w > maxWidth && left > getPaddingLeft()) {
                lines++;
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            if (lines > visibleLines) {
                // Beyond the visible lines: laid out empty, so it takes no room and shows nothing.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            // Margins shift the child's frame but are not part of it; the advance below includes
            // them.
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            left += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
