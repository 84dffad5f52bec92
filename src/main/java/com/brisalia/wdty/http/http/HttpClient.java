/*
 * Builds OkHttp requests (GET with query parameters, form POST, multipart upload), queues them on
 * the shared client from HttpClientManager, and posts each outcome to an HttpCallback on the main
 * looper. Every public method ends in send, which runs asynchronously, or in fail when building
 * the request throws. A non-2xx status is turned into an IOException after the body is read, so
 * the caller gets onFailure rather than onSuccess.
 */
package com.brisalia.wdty.http.http;

import android.os.Handler;
import android.os.Looper;

import com.brisalia.wdty.http.callback.HttpCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP requests. Every result reaches the callback on the main thread: the body on
 * onSuccess, any failure (bad URL, network, HTTP status) on onFailure. A null callback drops the
 * result; parameters with a null value are left out.
 */
public class HttpClient {

    /** Smaller contract: the failure as text. */
    public interface Callback {
        void onSuccess(String response);

        void onError(String error);
    }

    /** A form POST, like post. */
    public static void request(String url, Map<String, ?> params, HttpCallback callback) {
        post(url, params, callback);
    }

    /** GET with the parameters added to the URL's query. */
    public static void get(String url, Map<String, ?> params, HttpCallback callback) {
        try {
            // HttpUrl.get throws on a malformed URL; the catch turns that into onFailure instead
            // of letting it escape to the caller.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, ?> e : params.entrySet()) {
                    if (e.getValue() != null) {
                        // Values become text through String.valueOf, so an Integer 5 is sent as
                        // "5".
                        query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
            }
            send(new Request.Builder().url(query.build()), callback);
        } catch (Exception e) {
            fail(callback, e);
        }
    }

    public static void post(String url, Map<String, ?> params, HttpCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() != null) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        try {
            // A bad URL makes url() throw here, and the catch reports it through the callback.
            send(new Request.Builder().url(url).post(form.build()), callback);
        } catch (Exception e) {
            fail(callback, e);
        }
    }

    public static void post(String url, Map<String, ?> params, final Callback callback) {
        // Adapts the text callback: HttpCallback.onFailure reaches onError, which passes the
        // exception's toString; a null callback stays null so the result is dropped.
        post(url, params, callback == null ? null : new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(String.valueOf(e));
            }
        });
    }

    /** Multipart POST of one text field and one file. */
    public static void uploadFile(String url, String textField, String textValue, String fileField, File file,
                                  HttpCallback callback) {
        try {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // A null text value leaves the text part out; the file part is always added, and a
            // null file throws and is reported as a failure.
            if (textValue != null) {
                body.addFormDataPart(textField, textValue);
            }
            body.addFormDataPart(fileField, file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            send(new Request.Builder().url(url).post(body.build()), callback);
        } catch (Exception e) {
            fail(callback, e);
        }
    }

    private static void send(Request.Builder request, final HttpCallback callback) {
        HttpClientManager.getInstance().getClient().newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check, so a failure status still consumes
                    // it; reading can throw IOException, which also ends in fail.
                    final String body = response.body().string();
                    if (!response.isSuccessful()) {
                        // For example, a 404 reaches the callback as onFailure with the message
                        // "HTTP 404".
                        throw new IOException("HTTP " + response.code());
                    }
                    if (callback != null) {
                        // OkHttp runs this callback on a background thread, so the result is
                        // posted to the main looper before the callback sees it.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(body);
                            }
                        });
                    }
                } catch (IOException e) {
                    fail(callback, e);
                }
            }
        });
    }

    /**
     * Like success, a failure is posted to the main looper; a null callback means nothing is
     * posted.
     */
    private static void fail(final HttpCallback callback, final Exception e) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(e);
                }
            });
        }
    }
}
