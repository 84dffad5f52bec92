/*
 * Stores app settings as a java.util.Properties file, named by CONFIG_NAME, inside a private app
 * directory, and also holds shared key names and external storage paths. Every read loads the
 * whole file, and every write loads, changes and rewrites the whole file, so nothing is cached
 * between calls. Read and write failures are swallowed, and a missing or unreadable file reads as
 * an empty set.
 */
package com.brisalia.wdty;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class ConfigStore {

	private Context context;
	private static final String CONFIG_NAME = "wdtyconfig";

	public static final String COOKIE_KEY = "cookie";
	public static final String LOAD_IMAGE_KEY = "KEY_LOAD_IMAGE";
	public static final String DOUBLE_CLICK_EXIT_KEY = "KEY_DOUBLE_CLICK_EXIT";
	public static final String MY_COLLECT_KEY = "MY_COLLECT";
	public static final String BUNDLE_DATA_KEY = "BUNDLE_DATA";
	public static final String CLOSE_DRAWER_KEY = "CLOSE_DRAWER";
	public static final String OPEN_DRAWER_KEY = "OPEN_DRAWER";

	public static final String WEB_MESSAGE_KEY = "WEBMESSAGE";

	public static final int VALUE_ONE = 1;
	public static final int VALUE_TWO = 2;

	private static ConfigStore instance;
	/**
	 * Computed once at class load from the external storage root.
	 */
	public final static String ROOT_DIR = Environment.getExternalStorageDirectory() + File.separator + "wdty" + File.separator + ""
			+ File.separator;

	public final static String DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + File.separator + "wdty" + File.separator + "download"
			+ File.separator;

	/**
	 * Lazy singleton that keeps the first context it is given; contexts passed later are ignored,
	 * and creation is not synchronized.
	 */
	public static ConfigStore getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigStore();
			instance.context = context;
		}
		return instance;
	}

	public static SharedPreferences getDefaultPrefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public String getProperty(String key) {
		String res = null;
		Properties props = loadProperties();
		// props is never null here because loadProperties always returns an object; a missing key
		// gives null.
		if (props != null) {
			res = props.getProperty(key);
		}
		return res;
	}

	public Properties loadProperties() {
		 FileInputStream stream = null;
		Properties props = new Properties();
		try {
			File dirConf = context.getDir(CONFIG_NAME, Context.MODE_PRIVATE);
			// A missing file throws here and the exception is swallowed, leaving props empty.
			stream = new FileInputStream(dirConf.getPath() + File.separator + CONFIG_NAME);
			props.load(stream);
		} catch (Exception e) {
		} finally {
			try {
				// stream is still null when opening failed; the resulting exception is caught and
				// ignored.
				stream.close();
			} catch (Exception e) {
			}
		}
		return props;
	}

	/**
	 * 保存配置
	 */
	private void saveProperties(Properties ps) {
		FileOutputStream stream = null;
		try {
			File dirConf = context.getDir(CONFIG_NAME, Context.MODE_PRIVATE);
			File conf = new File(dirConf, CONFIG_NAME);
			stream = new FileOutputStream(conf);
			// store replaces the file contents with ps, so callers must pass the full set; this is
			// why the public setters load first.
			ps.store(stream, null);
			stream.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				stream.close();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * 添加或更新key-value
	 */
	public void updateProperties(Properties ps) {
		Properties props = loadProperties();
		// Keys in ps overwrite stored ones, and stored keys absent from ps are kept.
		props.putAll(ps);
		saveProperties(props);
	}

	/**
	 * 更新单个key-value
	 */
	public void setProperty(String key, String value) {
		Properties props = loadProperties();
		props.setProperty(key, value);
		saveProperties(props);
	}

	/**
	 * 删除一个或多个key-value
	 */
	public void removeProperties(String... key) {
		Properties props = loadProperties();
		// Keys that are not present are ignored.
		for (String k : key)
			props.remove(k);
		saveProperties(props);
	}

}
