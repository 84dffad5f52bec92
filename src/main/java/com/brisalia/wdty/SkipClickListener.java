/*
 * Click listener on the splash skip text that jumps straight to the main screen.
 */
package com.brisalia.wdty;

import android.view.View;

class SkipClickListener implements View.OnClickListener {

	final AppStart activity;

	SkipClickListener(final AppStart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.jumpToMain();
	}

}
