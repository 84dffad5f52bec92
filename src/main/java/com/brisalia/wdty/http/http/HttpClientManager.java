/*
 * Lazily creates one shared manager on the first getInstance; the synchronized accessor stops
 * concurrent first calls from making two, so every caller gets the same OkHttpClient.
 */
package com.brisalia.wdty.http.http;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient of the app.
 */
public class HttpClientManager {
    private static HttpClientManager instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized HttpClientManager getInstance() {
        if (instance == null) {
            instance = new HttpClientManager();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
