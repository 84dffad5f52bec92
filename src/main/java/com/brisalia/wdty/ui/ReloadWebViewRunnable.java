/*
 * Reloads the front detail activity's web view, reaching it through the status action that posted
 * this runnable.
 */
package com.brisalia.wdty.ui;

class ReloadWebViewRunnable implements Runnable {
	final ReloadOnStatusAction listener;

	ReloadWebViewRunnable(ReloadOnStatusAction action) {
		listener = action;
	}

	@Override
	public void run() {
		listener.activity.mWebView.reload();
	}
}
