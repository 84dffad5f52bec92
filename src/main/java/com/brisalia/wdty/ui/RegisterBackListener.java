/*
 * Closes RegisterActivity by calling finish on it whenever the attached view is clicked; the
 * clicked view is ignored.
 */
package com.brisalia.wdty.ui;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {

    final RegisterActivity registerActivity;

    RegisterBackListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        registerActivity.finish();
    }
}
