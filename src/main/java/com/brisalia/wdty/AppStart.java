/*
 * Splash screen shown at launch: it styles the window, configures analytics and the push
 * notification layout, fades the layout in and then moves to the main screen. Two paths lead to
 * jumpToMain: a tap on the skip text, and the countdown that CountdownRunnable runs through the
 * shared handler. jumpToMain cancels pending countdown ticks before it starts the main activity.
 * The countdown field and skipView are shared state that CountdownRunnable reads and changes.
 */
package com.brisalia.wdty;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;

import com.example.ltest.R;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.ui.MainActivity;
import com.brisalia.wdty.util.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;

public class AppStart extends InstrumentedActivity {
	
	ImageView advertView;
	TextView skipView;

	/**
	 * Seconds shown on the skip text; CountdownRunnable decrements this value and jumps when it
	 * reaches zero.
	 */
	int countdown = 5;

	Handler handler = new Handler();
	Runnable countdownRunnable = new CountdownRunnable(this);


	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 透明状态栏
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  //指定此窗口透明状态栏
		// 隐藏导航栏
		window.getDecorView()
				.setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


		super.onCreate(savedInstanceState);
		Activity activity = ActivityStack.findActivity(MainActivity.class);
		// finish only schedules closing, so the rest of onCreate still runs when the main screen
		// already exists.
		if (activity != null && !activity.isFinishing()) {
			finish();
		}
		View view = View.inflate(this, R.layout.app_start, null);
		setContentView(view);

		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.enableEncrypt(true);

		MobclickAgent.setCatchUncaughtExceptions(true);

		// 获取广告界面view
		advertView = (ImageView) findViewById(R.id.app_start_advortview);
		skipView = (TextView) findViewById(R.id.app_start_skip);

		CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(this, R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
		builder.statusBarDrawable = R.mipmap.ic_launcher;
		builder.layoutIconDrawable = R.mipmap.ic_launcher;
		JPushInterface.setDefaultPushNotificationBuilder(builder);

		// 渐变展示启动屏
		AlphaAnimation fadeIn = new AlphaAnimation(0.5f, 1.0f);
		// The fade runs from half to full opacity over one second.
		fadeIn.setDuration(1000);
		view.startAnimation(fadeIn);

		skipView.setOnClickListener(new SkipClickListener(this));

		fadeIn.setAnimationListener(new StartAnimationListener(this));
	}

	final void jumpToMain() {
		try {
			// Removing the callbacks stops a pending tick from calling jumpToMain a second time
			// after this screen has already left.
			handler.removeCallbacks(countdownRunnable);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ActivityNavigator.start(this, MainActivity.class);
		finish();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	protected void requestAd() {
		// Any handling of the response is left to AdvertLoadCallback.
		HttpClient.request("", null, new AdvertLoadCallback(this));
		
	}

	public void sendRequest(String url) {
		try {
			// The null callback means the response is ignored; exceptions are only logged.
			HttpClient.request
					("" + url, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

}
