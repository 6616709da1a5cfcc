// Stand-in for OkGo 3.x (com.lzy.okgo): what a request reports to. convertResponse runs on
// OkHttp's thread; onSuccess and onError run on the main looper.
package com.lzy.okgo.callback;

public interface Callback<T> {
    /** Turns the HTTP response into the result handed to onSuccess. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(T body);

    /** A failed connection, an HTTP status other than 2xx, or a throwing convertResponse. */
    void onError(Throwable error);
}
