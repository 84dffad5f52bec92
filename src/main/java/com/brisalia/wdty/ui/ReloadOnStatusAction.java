/*
 * Rx callback that reacts to integer status values: status 2 posts a reload of the front detail
 * web view onto its message queue, and other values do nothing.
 */
package com.brisalia.wdty.ui;

import rx.functions.Action1;

class ReloadOnStatusAction implements Action1 {
	final FrontDetailActivity activity;
	ReloadOnStatusAction(FrontDetailActivity parent) {
		activity = parent;
	}

	@Override
	public void call(Object o) {
		onStatusChanged((Integer) o);
	}

	public void onStatusChanged(Integer status) {
		if (status == 1) {
		} else if (status == 2) {
			activity.mWebView.post(new ReloadWebViewRunnable(this));

		}
	}

}
