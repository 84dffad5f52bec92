/*
 * Keeps one process-wide stack of live activities so code can find, finish or clear screens by
 * instance or by class. The stack is static and created lazily on the first push, so every method
 * except findActivity assumes at least one push has happened. Finishing through this class also
 * removes the entry, while removeActivity only drops the entry. exitApp finishes everything and
 * then ends the process.
 */
package com.brisalia.wdty;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {

	/**
	 * Eager singleton; the stack itself is static, so all access shares one list.
	 */
	private static ActivityStack instance = new ActivityStack();

	private static Stack<Activity> activityStack;

	private ActivityStack() {
	};

	public static ActivityStack getInstance() {
		return instance;
	}

	/**
	 * 添加Activity到管理列表
	 */

	public void pushActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}

	public Activity getTopActivity() {
		return activityStack.lastElement();
	}

	/**
	 * 结束并移除栈顶的Activity
	 */
	public void finishTopActivity() {
		// Throws on an empty stack, since lastElement has no element to return.
		finishActivity(activityStack.lastElement());
	}

	/**
	 * 结束指定的Activity
	 */
	public void finishActivity(Activity activity) {
		// An activity that is already finishing is left in the stack untouched.
		if (activity != null && !activity.isFinishing()) {
			activityStack.remove(activity);
			activity.finish();
		}
	}

	/**
	 * 移除Activity
	 */
	public void removeActivity(Activity activity) {

		if (activity != null && activityStack.contains(activity)) {
			activityStack.remove(activity);
		}
	}

	/**
	 * 结束并移除指定类型的Activity
	 */
	public void finishActivitiesByClass(Class<?> cls) {
		Iterator<Activity> iterator = activityStack.iterator();
		while (iterator.hasNext()) {
			Activity activity = iterator.next();
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
				// Only the first match is finished; stopping here also keeps the iterator from
				// continuing after finishActivity removed an element.
				break;
			}
		}
	}

	/**
	 * 结束所有Activity，清空AppManger的Activity集合
	 */
	public void finishAllActivities() {
		// Size is captured once; finish does not remove entries, so the indices stay valid until
		// clear.
		int size = activityStack.size();
		for (int i = 0; i < size; i++) {
			if (activityStack.get(i) != null) {

				activityStack.get(i).finish();
			}
		}
		activityStack.clear();
	}

	/**
	 * 返回指定Activity
	 */
	public static Activity findActivity(Class<?> cls) {
		// Static and null-safe, so it works before any push and returns null when nothing matches.
		if (activityStack != null) {
			Iterator<Activity> it = activityStack.iterator();
			while (it.hasNext()) {
				Activity activity = it.next();
				if (activity.getClass().equals(cls)) {
					return activity;
				}
			}
		}
		return null;
	}

	/**
	 * 退出应用程序栈的栈元素
	 */
	public void exitApp(Context context) {
		try {
			finishAllActivities();
			// The process is killed right after the activities finish, so System.exit is reached
			// only if the kill returns.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);

		} catch (Exception e) {
		}
	}
}
