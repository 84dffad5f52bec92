package com.brisalia.wdty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Search box that is tapped rather than typed into: it takes no focus, so the first tap reaches
 * its click listener, which opens the search screen.
 */
public class SearchEditText extends EditText {

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both calls are needed. A view still focusable in touch mode takes focus on the first
        // tap, and the click would not fire.
        setFocusable(false);
        setFocusableInTouchMode(false);
    }
}
