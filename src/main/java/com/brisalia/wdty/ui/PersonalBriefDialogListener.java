/*
 * Confirm action of the brief-edit dialog: it copies the text typed in the given EditText into the
 * personal screen's brief label, then dismisses the dialog. Here only the label on screen changes.
 */
package com.brisalia.wdty.ui;

import android.widget.EditText;

import com.brisalia.wdty.ui.dialog.SweetAlertDialog;

class PersonalBriefDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final PersonalActivity activity;
    final EditText editText;

    PersonalBriefDialogListener(PersonalActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        activity.tv_person_brief.setText(editText.getText().toString());
        dialog.dismiss();
    }
}
