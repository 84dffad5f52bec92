package com.brisalia.wdty.ui;

import com.nineoldandroids.a.af;
import com.nineoldandroids.b.a_2;

/**
 * Moves the bottom bar vertically by each animated value.
 */
class ForumBottomTranslateListener implements af.b {
	final ForumDetailActivity activity;

	ForumBottomTranslateListener(ForumDetailActivity parent) {
		activity = parent;
	}

	@Override
	public void ʻ(af animation) {
		float translateY = (Float) animation.ᵢ();
		a_2.ˋ(activity.mBottomView, translateY);
	}
}
