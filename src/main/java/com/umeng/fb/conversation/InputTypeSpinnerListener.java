/*
 * Adapts the value field to the contact type chosen in the spinner. It picks a keyboard class for
 * the selected position, then fills the field with the value saved for that type and focuses it.
 */
package com.umeng.fb.conversation;

import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;

class InputTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ConversationFragment fragment;

    InputTypeSpinnerListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 3 get email, number, phone and multi-line text keyboards, in that order.
        // Any other position keeps the current input type.
        switch (position) {
            case 0:
                fragment.inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                        .TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 1:
                fragment.inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                fragment.inputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 3:
                fragment.inputEditText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
        }
        // contactTypes[position] links the spinner position to the stored key. A type with no
        // saved value gives null, which leaves the field empty.
        fragment.inputEditText.setText(fragment.getContactValue(fragment.contactTypes[position]));
        fragment.inputEditText.requestFocus();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With no selection, the field falls back to the plain multi-line text keyboard.
        fragment.inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                .TYPE_TEXT_FLAG_MULTI_LINE);
    }
}
