/*
 * Scales the given image view evenly on both axes to each animated float, e.g. 1.2 makes it 20%
 * larger; the activity reference is kept but not read here.
 */
package com.brisalia.wdty.ui;

import android.widget.ImageView;

import com.nineoldandroids.animation.ValueAnimator;

class ForumScaleListener implements ValueAnimator.AnimatorUpdateListener {
	final ForumDetailActivity activity;
	final ImageView view;

	ForumScaleListener(ForumDetailActivity parent, ImageView v) {
		activity = parent;
		view = v;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float scale = (float) animation.getAnimatedValue();
		view.setScaleX(scale);
		view.setScaleY(scale);
	}
}
