/*
 * Application subclass that sets up push, the shared OkHttp client and the cached user on start,
 * and is the static entry point for preferences and the properties config. All preference helpers
 * go through one multi-process SharedPreferences file, and user data goes through ConfigStore
 * under "user.*" keys. onCreate must run first, because getPrefs and the static getters read the
 * instance it sets. logout and clearCache combine clearing user info, cookies, app data and
 * Glide's disk cache, with the disk cache cleared on a background thread.
 */
package com.brisalia.wdty;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.jpush.android.api.JPushInterface;

import com.brisalia.wdty.cache.DataCleaner;
import com.brisalia.wdty.http.http.HttpClientManager;
import com.brisalia.wdty.http.http.HttpInterceptor;
import com.brisalia.wdty.model.UserInfoData;
import com.brisalia.wdty.util.ToastUtils;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

public class AppContext extends Application {
	static AppContext instance;
	private static String prefFileName = "creativewdtylock.pref";
	public OkHttpClient httpClient;
	public UserInfoData userInfo;

	/**
	 * "0" marks no user; it is set when loading fails and by clearUserInfo.
	 */
	public String uid = "";
	public String headTime = "";

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else so that static helpers such as getString below can reach the
		// instance.
		instance = this;
		JPushInterface.init(this);
		JPushInterface.setDebugMode(false);
		httpClient = HttpClientManager.getInstance().getClient();
		try {
			// Any failure while reading stored user data falls back to an empty user with uid "0"
			// rather than stopping startup.
			userInfo = loadUserInfo();
			uid = userInfo.getUid();
		} catch (Exception e) {
			e.printStackTrace();
			userInfo = new UserInfoData();
			uid = "0";
		}

		headTime = getString("Headtime", "");
	}

	/**
	 * Rebuilds the existing client with a custom TLS socket factory, hostname check and
	 * interceptor, then replaces httpClient. It needs the client created in onCreate, and on any
	 * exception the old client stays in place.
	 */
	public void initHttpClient() {
		try {
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			keyStore.load(null, null);
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
	        tmf.init(keyStore);
	        
			SSLContext sslContext = SSLContext.getInstance("TLS");
	        sslContext.init(null, new TrustManager[] { new AppTrustManager(this) }, new SecureRandom());

			OkHttpClient.Builder builder = httpClient.newBuilder();
			builder.sslSocketFactory(sslContext.getSocketFactory());
			builder.hostnameVerifier(new AppHostnameVerifier(this));

			builder.addInterceptor(new HttpInterceptor(getApplicationContext()));
			httpClient = builder.build();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 返回全局Application
	 */
	public static AppContext getInstance() {
		return instance;
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static void applyEditor(SharedPreferences.Editor editor) {
		editor.apply();
	}

	public static void putInt(String key, int value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putInt(key, value);
		applyEditor(editor);
	}

	public static void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putBoolean(key, value);
		applyEditor(editor);
	}

	public static void putString(String key, String value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString(key, value);
		applyEditor(editor);
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return getPrefs().getBoolean(key, defaultValue);
	}

	public static String getString(String key, String defaultValue) {
		return getPrefs().getString(key, defaultValue);
	}

	/**
	 * 同步
	 */
	public static void putStringNow(String key, String value) {
		// commit blocks until the value is written, unlike the apply used by the other put
		// methods.
		getPrefs().edit().putString(key, value).commit();
	}

	public static int getInt(String key, int defaultValue) {
		return getPrefs().getInt(key, defaultValue);
	}

	public static long getLong(String key, long defaultValue) {
		return getPrefs().getLong(key, defaultValue);
	}

	public static float getFloat(String key, float defaultValue) {
		return getPrefs().getFloat(key, defaultValue);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static SharedPreferences getPrefs() {
		// Throws if called before onCreate, because instance is still null.
		return instance.getSharedPreferences(prefFileName, MODE_MULTI_PROCESS);

	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static SharedPreferences getPrefs(String name) {
		return instance.getSharedPreferences(name, MODE_MULTI_PROCESS);

	}

	/**
	 * 保存加载图片的设置
	 */
	public static void setLoadImage(boolean b) {
		putBoolean("KEY_LOAD_IMAGE", b);
	}

	/**
	 * 获取App安装包信息
	 */
	public PackageInfo getAppPackageInfo() {
		PackageInfo info = null;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		// Returns an empty PackageInfo instead of null, so callers can read its fields without a
		// null check.
		if (info == null)
			info = new PackageInfo();
		return info;
	}

	public void saveProperties(Properties ps) {
		ConfigStore.getInstance(this).updateProperties(ps);
	}

	public Properties loadProperties() {
		return ConfigStore.getInstance(this).loadProperties();
	}

	public void saveProperty(String key, String value) {
		ConfigStore.getInstance(this).setProperty(key, value);
	}

	/**
	 * 保存用户信息
	 */
	public void saveUserInfo(final UserInfoData user) {
		saveProperties(new UserInfoProperties(this, user));
	}

	/**
	 * 保存用户信息
	 */
	public void saveUserProfile(final UserInfoData user) {
		saveProperties(new UserProfileProperties(this, user));
	}

	public UserInfoData loadUserInfo() {
		// Builds a fresh object on each call and also stores it in userInfo; each getConfig
		// rereads the config file, and missing keys give null fields.
		userInfo = new UserInfoData();
		userInfo.setUid(getConfig("user.uid"));
		userInfo.setUsername(getConfig("user.name"));
		userInfo.setGender(getConfig("user.gender"));
		userInfo.setResideprovince(getConfig("user.resideprovince"));
		userInfo.setResidecity(getConfig("user.residecity"));
		userInfo.setBio(getConfig(""));
		userInfo.setMobile(getConfig("user.mobile"));
		return userInfo;
	}

	public UserInfoData getUserInfo() {
		// Cached after the first load; clearUserInfo nulls it so that the next call rereads
		// storage.
		return userInfo != null ? userInfo : loadUserInfo();
	}

	public void clearUserInfo() {
		// After removal, loading user info yields null fields because the keys are gone.
		removeConfig("user.uid", "user.name", "user.face", "user.gender", "user.resideprovince", "user.residecity", ""
				, "user.mobile");
		uid = "0";
		userInfo = null;
	}

	public String getConfig(String key) {
		return ConfigStore.getInstance(this).getProperty(key);
	}

	public void removeConfig(String... key) {
		ConfigStore.getInstance(this).removeProperties(key);
	}

	/**
	 * 用户登出
	 */
	public void logout() {
		// Glide disk clearing runs on its own thread while the rest of logout continues on the
		// caller's thread.
		new Thread(new CacheClearTask(this)).start();

		clearUserInfo();
		setCookie(this, "http://m.portal.example/member.php?mod=logging&action=login&_isapp=1");
		setCookie(this, "http://www.portal.example/member.php?mod=register&_isapp=1");
		clearAppData();
	}

	public void clearCache() {
		clearAppData();
		new Thread(new DiskCacheClearTask(this)).start();
		ToastUtils.showToast("");
	}

	public void clearAppData() {

		// 清除文件缓存
		DataCleaner.clearAll(this, new String[0]);
		// 清除数据缓存
		deleteDatabase("");
		deleteDatabase("");
	}

	public void setCookie(Context context, String url) {
		try {
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			// Clears every cookie, not only those for url, before setting its cookie to null, so
			// each call wipes the whole cookie store.
			cookieManager.removeAllCookie();
			cookieManager.setCookie(url, null);
			CookieSyncManager.getInstance().sync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public String getAvatarUrl(String uid) {
		// Integer.parseInt throws on a non-numeric uid, and the substrings below need the
		// formatted string to be at least 9 characters long.
		String uid_ = String.format("", Math.abs(Integer.parseInt(uid)));
		return "http://www.portal.example/uc_server/data/avatar/" + uid_.substring(0, 3) + "/" + uid_.substring(3, 5) + "/"
				+ uid_.substring(5, 7) + "/" + uid_.substring(7, 9) + "_avatar_big.jpg?t=" + headTime;
	}


	
}
