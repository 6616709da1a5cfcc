// Stand-in for OkGo 3.x (com.lzy.okgo): a POST of the params, as multipart/form-data or as an
// url-encoded form, sent through OkHttp 3.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the params through OkHttp on each execute call, with none of the cache modes, retries or
 * upload progress that the library's request offers.
 */
public class PostRequest<T> {
    private final String url;
    private final OkHttpClient client;
    private final HttpParams params = new HttpParams();
    private Object tag;
    private boolean multipart;

    public PostRequest(String url, OkHttpClient client) {
        this.url = url;
        this.client = client;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return this;
    }

    public HttpParams getParams() {
        return params;
    }

    public void execute(Callback<T> callback) {
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.values.entrySet()) {
                b.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            // OkHttp refuses a multipart body without parts.
            body = params.values.isEmpty() ? new FormBody.Builder().build() : b.build();
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.values.entrySet()) {
                b.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = b.build();
        }
        Request request = new Request.Builder().url(url).tag(tag).post(body).build();
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    T result = callback.convertResponse(response);
                    main.post(() -> callback.onSuccess(result));
                } catch (Throwable t) {
                    main.post(() -> callback.onError(t));
                } finally {
                    response.close();
                }
            }
        });
    }
}
