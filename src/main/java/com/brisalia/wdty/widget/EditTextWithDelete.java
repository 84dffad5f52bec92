package com.brisalia.wdty.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.example.ltest.R;

/**
 * Text field with a delete mark at its right end, shown while it holds text; tapping the mark
 * clears the text.
 */
public class EditTextWithDelete extends EditText {

    private final Drawable deleteMark;

    public EditTextWithDelete(Context context) {
        this(context, null);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteMark = getResources().getDrawable(R.drawable.edit_delete);
        deleteMark.setBounds(0, 0, deleteMark.getIntrinsicWidth(), deleteMark.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showDeleteMark(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        showDeleteMark(length() > 0);
    }

    private void showDeleteMark(boolean show) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? deleteMark : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - deleteMark.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
