package com.brisalia.wdty.http.http;

import com.brisalia.wdty.http.callback.HttpCallback;

import java.util.Map;

/**
 * Same requests as HttpClient, under the names some screens use.
 */
public class HttpHelper {

    public static void request(String url, Map<String, ?> params, HttpCallback callback) {
        // request and post both send a form POST; neither one sends a GET.
        HttpClient.request(url, params, callback);
    }

    public static void post(String url, Map<String, ?> params, HttpCallback callback) {
        HttpClient.post(url, params, callback);
    }
}
