package com.brisalia.wdty.ui;

import android.widget.ImageView;

import com.example.ltest.R;
import com.brisalia.wdty.util.ToastUtils;

import java.util.Date;

/**
 * Toggles the forum post's favourite state when the icon animation starts.
 */
class CollectToggleListener implements com.nineoldandroids.a.a.a_2 {
	final ForumDetailActivity forumActivity;
	final ImageView icon;

	CollectToggleListener(ForumDetailActivity activity, ImageView v) {
		forumActivity = activity;
		icon = v;
	}

	@Override
	public void ʻ(com.nineoldandroids.a.a animator) {
		try {
			if (forumActivity.community != null) {
				// The first tap stores the post with the current Unix time in seconds as text, for
				// example 1700000000; the next tap removes it.
				if (!forumActivity.collected) {
					forumActivity.community.setDateline((new Date().getTime() / 1000) + "");
					forumActivity.favoriteDb.addFavorite(forumActivity.community);
					icon.setImageResource(R.drawable.bottom_enshrine_selected);
					forumActivity.collected = true;
					ToastUtils.showToast("收藏成功");
				} else {
					forumActivity.favoriteDb.deleteFavorite(forumActivity.community);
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
	public void ʼ(com.nineoldandroids.a.a animator) {

	}

	@Override
	public void ʽ(com.nineoldandroids.a.a animator) {

	}

	@Override
	public void ʾ(com.nineoldandroids.a.a animator) {

	}
}
