package com.brisalia.wdty.ui;

import android.widget.ImageView;

import com.nineoldandroids.a.af;

/**
 * Applies each animated value to both the X and Y scale of the icon.
 */
class ForumScaleListener implements af.b {
	final ForumDetailActivity activity;
	final ImageView view;

	ForumScaleListener(ForumDetailActivity parent, ImageView v) {
		activity = parent;
		view = v;
	}

	@Override
	public void ʻ(af animation) {
		float scale = (float) animation.ᵢ();
		view.setScaleX(scale);
		view.setScaleY(scale);
	}
}
