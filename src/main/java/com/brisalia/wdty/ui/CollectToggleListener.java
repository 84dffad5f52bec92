/*
 * Toggles a forum post's favourite state as soon as the collect icon's animation starts, and sets
 * the icon and a toast to match. It uses the activity's community, its collected flag and
 * favoriteDb. The end, cancel and repeat callbacks do nothing.
 */
package com.brisalia.wdty.ui;

import android.widget.ImageView;

import com.example.ltest.R;
import com.brisalia.wdty.util.ToastUtils;

import java.util.Date;

class CollectToggleListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
	final ForumDetailActivity forumActivity;
	final ImageView icon;

	CollectToggleListener(ForumDetailActivity activity, ImageView v) {
		forumActivity = activity;
		icon = v;
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
		// Any exception, such as a failing save, is printed and dropped. Because collected is
		// assigned only after save or delete returns, a throw leaves the flag and the icon as they
		// were.
		try {
			if (forumActivity.community != null) {
				if (!forumActivity.collected) {
					// Dateline is stored as whole Unix seconds in text form, e.g. 1700000000123 ms
					// becomes "1700000000".
					forumActivity.community.setDateline((new Date().getTime() / 1000) + "");
					forumActivity.favoriteDb.save(forumActivity.community);
					icon.setImageResource(R.drawable.bottom_enshrine_selected);
					forumActivity.collected = true;
					ToastUtils.showToast("收藏成功");
				} else {
					forumActivity.favoriteDb.deleteIfExists(forumActivity.community);
					icon.setImageResource(R.drawable.bottom_enshrine_normal);
					forumActivity.collected = false;
					ToastUtils.showToast("取消收藏");
				}
			} else {
				icon.setImageResource(R.drawable.bottom_enshrine_normal);
				ToastUtils.showToast("收藏失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {

	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

	}

	@Override
	public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

	}
}
