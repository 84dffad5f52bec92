/*
 * One tick of the splash countdown: it shows the remaining seconds on the skip text, decrements
 * them, and then either reposts itself one second later or jumps to the main screen.
 */
package com.brisalia.wdty;

import android.view.View;

class CountdownRunnable implements Runnable {

	final AppStart activity;

	CountdownRunnable(final AppStart activity) {
		this.activity = activity;
	}

		@Override
		public void run() {
			StringBuffer buffer = new StringBuffer();
			buffer.append("").append(activity.countdown).append("");
			activity.skipView.setText(buffer);
			activity.skipView.setVisibility(View.VISIBLE);
			activity.countdown--;
			// Starting from 5, the text shows 5, 4, 3, 2, 1; the tick that shows 1 brings the
			// count to 0 and jumps, four seconds after the first tick.
			if (activity.countdown == 0) {
				activity.handler.removeCallbacks(activity.countdownRunnable);
				activity.jumpToMain();
				return;
			}
			activity.handler.postDelayed(this, 1000);
		}
}
