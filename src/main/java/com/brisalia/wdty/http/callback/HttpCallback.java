package com.brisalia.wdty.http.callback;

/**
 * Result of an HttpClient / HttpHelper request, called on the main thread. A failure comes in
 * through onFailure, which hands it on to onError, so a subclass overrides whichever one it uses.
 */
public class HttpCallback {

    public void onSuccess(String response) {
    }

    public void onFailure(Exception e) {
        // An override of onFailure that does not call super stops onError from being called.
        onError(e);
    }

    public void onError(Exception e) {
    }
}
