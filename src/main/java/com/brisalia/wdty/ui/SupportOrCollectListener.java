/*
 * Applies a like or favourite action when its icon animation starts. Type "1" marks the item liked
 * and clears canLike. Type "2" toggles the news item in favoriteDb, with a matching icon and
 * toast. Any other type does nothing.
 */
package com.brisalia.wdty.ui;

import android.widget.ImageView;

import com.example.ltest.R;
import com.brisalia.wdty.util.ToastUtils;
import com.nineoldandroids.animation.Animator;

import java.util.Date;

class SupportOrCollectListener implements Animator.AnimatorListener {
	final FrontDetailActivity activity;
	final String type;
	final ImageView icon;

	SupportOrCollectListener(FrontDetailActivity activity, String type, ImageView icon) {
		this.activity = activity;
		this.type = type;
		this.icon = icon;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		if ("1".equals(type)) {
			icon.setImageResource(R.drawable.bottom_support_selected);
			// Clearing canLike records that the like has been given.
			activity.canLike = false;
		} else if ("2".equals(type)) {
			try {
				if (activity.news != null) {
					if (!activity.collected) {
						// Dateline is Unix seconds as a number, e.g. 1700000000123 ms gives
						// 1700000000. collected is set only after save returns, so a failed save
						// leaves it false.
						activity.news.setDateline(new Date().getTime() / 1000);
						activity.favoriteDb.save(activity.news);
						icon.setImageResource(R.drawable.bottom_enshrine_selected);
						activity.collected = true;
						ToastUtils.showToast("收藏成功");
					} else {
						activity.favoriteDb.deleteIfExists(activity.news);
						icon.setImageResource(R.drawable.bottom_enshrine_normal);
						activity.collected = false;
						ToastUtils.showToast("取消收藏");
					}
				} else {
					// 收藏失败提示
					icon.setImageResource(R.drawable.bottom_enshrine_normal);
					ToastUtils.showToast("收藏失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onAnimationEnd(Animator animator) {

	}

	@Override
	public void onAnimationCancel(Animator animator) {

	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}
}
