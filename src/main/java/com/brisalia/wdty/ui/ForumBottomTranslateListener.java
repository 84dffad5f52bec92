/*
 * Moves the forum activity's bottom bar vertically to each animated value, so a float
 * ValueAnimator driving it slides the bar by that many pixels.
 */
package com.brisalia.wdty.ui;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

class ForumBottomTranslateListener implements ValueAnimator.AnimatorUpdateListener {
	final ForumDetailActivity activity;

	ForumBottomTranslateListener(ForumDetailActivity parent) {
		activity = parent;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float translateY = (Float) animation.getAnimatedValue();
		ViewHelper.setTranslationY(activity.mBottomView, translateY);
	}
}
