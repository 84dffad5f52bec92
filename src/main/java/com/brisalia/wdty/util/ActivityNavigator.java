/*
 * Starts other activities from an Activity or a Fragment, packing the caller's values into the
 * Intent under fixed extra keys. Each Activity-based starter follows the same order: build the
 * Intent, fill extras, call startActivity or startActivityForResult, then override the transition
 * animation. The result-based starters share the request codes declared at the top, so the
 * caller's onActivityResult must check those codes. The key strings here are the only link to the
 * receiving activities, which must read the same keys with matching types.
 */
package com.brisalia.wdty.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.ltest.R;
import com.brisalia.wdty.ui.LoginActivity;

import java.io.Serializable;
import java.util.List;

/**
 *  activity的二次封装
 */

public class ActivityNavigator {

    // 页面跳转请求状态码
    public static final int REQUEST_CODE_WEB = 1;
    public static final int REQUEST_CODE_TWO = 2;
    /**
     * Used by startForResult, startFromFragment and startLogin alike, so a caller's
     * onActivityResult cannot tell those three launches apart by request code alone.
     */
    public static final int REQUEST_CODE_200 = 200;
    public static final int REQUEST_CODE_202 = 202;
    public static final int REQUEST_CODE_FIRST = 1001;
    public static final int REQUEST_CODE_SECOND = 1004;

    public static void start(Activity from, Class<?> to) {
        from.startActivity(new Intent(from, to));
        // The animation override is called right after the start call so that it applies to this
        // transition; every Activity-based starter below repeats this pair.
        from.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }

    public static void startWithList(Activity from, Class<?> to,List object) {
        Intent intent = new Intent(from, to);
        // The cast throws ClassCastException if the list's class is not Serializable. The receiver
        // reads the list back under "BUNDLE_DATA".
        intent.putExtra("BUNDLE_DATA", (Serializable) object);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }

    public static void startWithId(Activity from, Class<?> to, int id) {
        Intent intent = new Intent(from, to);
        // Stores an int under "id", while startWithIdAndName and the other starters store a String
        // under the same key, so the receiver must use the getter that matches the starter used.
        intent.putExtra("id", id);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }


    public static void startWithKey(Activity from, Class<?> to, String key) {
        Intent intent = new Intent(from, to);
        intent.putExtra("key", key);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }

    public static void startWithIdAndName(Activity from, Class<?> to, String id, String name) {
        Intent intent = new Intent(from, to);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);

    }

    public static void startWithStatus(Activity from, Class<?> to, String id, String name, String status) {
        Intent intent = new Intent(from, to);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        // The status is stored under the key "satuts" exactly as spelled, and receivers must read
        // that same key.
        intent.putExtra("satuts", status);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }

    public static void startWithExtras(Activity from, Class<?> to, int extra1, String extra2) {
        Intent intent = new Intent(from, to);
        intent.putExtra("extra1", extra1);
        intent.putExtra("extra2", extra2);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }

    public static void startWithTypes(Activity from, Class<?> to, String id, String name, String status, String type, String own_type) {
        Intent intent = new Intent(from, to);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("satuts", status);
        intent.putExtra("type", type);
        intent.putExtra("own_type", own_type);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }


    public static void startWithBundle(Activity from, Class<?> to, Bundle bundle) {
        Intent intent = new Intent(from, to);
        // putExtras copies the bundle's entries into the Intent's own extras.
        intent.putExtras(bundle);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }


    public static void startWebForResult(Activity from, Class<?> to, String path, String webtitle) {
        Intent intent = new Intent(from, to);
        intent.putExtra("path", path);
        intent.putExtra("webtitle", webtitle);
        from.startActivityForResult(intent, REQUEST_CODE_WEB);
        from.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }


    public static void startWebWithBundle(Activity from, Class<?> to, String path, String webtitle, Bundle bundle) {
        Intent intent = new Intent(from, to);
        intent.putExtra("path", path);
        intent.putExtra("webtitle", webtitle);
        // The bundle is merged after path and webtitle, so a bundle entry with either key replaces
        // the value set just above.
        intent.putExtras(bundle);
        from.startActivityForResult(intent, REQUEST_CODE_WEB);
        from.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }


    public static void startForResult(Activity from, Class<?> to) {
        from.startActivityForResult(new Intent(from, to), REQUEST_CODE_200);
        from.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }

    public static void startFromFragment(Fragment fragment, Class<?> to,String key){
        Intent intent = new Intent(fragment.getActivity(), to);
        intent.putExtra("key", key);
        // Started through the fragment, so the result is delivered to the fragment's
        // onActivityResult. No transition animation is set here.
        fragment.startActivityForResult(intent, REQUEST_CODE_200);
    }

    public static void startLogin(Activity from) {
        from.startActivityForResult(new Intent(from, LoginActivity.class), REQUEST_CODE_200);
        // Uses the login-specific animation pair instead of the shared one.
        from.overridePendingTransition(R.anim.loginactivity_in, R.anim.loginactivity_out);
    }

}
