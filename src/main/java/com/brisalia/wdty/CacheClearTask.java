/*
 * Runnable that logout starts on a new thread to clear Glide's disk cache, since Glide disallows
 * that call on the main thread.
 */
package com.brisalia.wdty;

class CacheClearTask implements Runnable {

	final AppContext context;

	CacheClearTask(final AppContext context) {
		this.context = context;
	}

	@Override
	public void run() {
		// 需要在子线程中处理的逻辑
		com.bumptech.glide.Glide.get(AppContext.instance).clearDiskCache();
	}
}
