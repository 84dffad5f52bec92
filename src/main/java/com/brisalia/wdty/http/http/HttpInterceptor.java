package com.brisalia.wdty.http.http;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor that AppContext.initHttpClient adds to the client; it passes each request on.
 */
public class HttpInterceptor implements Interceptor {
    public HttpInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request goes on unchanged, and the response comes back as received.
        return chain.proceed(chain.request());
    }
}
