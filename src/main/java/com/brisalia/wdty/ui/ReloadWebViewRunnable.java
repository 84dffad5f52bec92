package com.brisalia.wdty.ui;

/**
 * Reloads the front activity's web view when run.
 */
class ReloadWebViewRunnable implements Runnable {
	final ReloadOnStatusAction listener;

	ReloadWebViewRunnable(com.brisalia.wdty.ui.ReloadOnStatusAction o) {
		listener = o;
	}

	@Override
	public void run() {
		listener.activity.mWebView.reload();
	}
}
