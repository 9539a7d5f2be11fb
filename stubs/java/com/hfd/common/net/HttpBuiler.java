// Replaces the common library com.hfd.common, which can't be had here.
package com.hfd.common.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Builds HTTP requests and runs them on one shared OkHttpClient. Requests run off the main
 * thread; the callback runs on the main thread.
 */
public final class HttpBuiler {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static OkHttpClient sClient;

    private HttpBuiler() {
    }

    /** The client shared by all requests, also used to load images. */
    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /** GET with the params as the query string. */
    public static GetBuilder getInfo(String url, Map<String, String> params) {
        return new GetBuilder(url, params);
    }

    /** POST with a JSON body given by {@link PostStringBuilder#content(String)}. */
    public static PostStringBuilder postString(String url) {
        return new PostStringBuilder(url);
    }

    public static class GetBuilder {
        private final String mUrl;
        private final Map<String, String> mParams;

        GetBuilder(String url, Map<String, String> params) {
            mUrl = url;
            mParams = params;
        }

        public RequestCall build() {
            Request request = null;
            Exception error = null;
            try {
                HttpUrl.Builder urlBuilder = HttpUrl.get(mUrl).newBuilder();
                if (mParams != null) {
                    for (Map.Entry<String, String> entry : mParams.entrySet()) {
                        urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
                request = new Request.Builder().url(urlBuilder.build()).get().build();
            } catch (IllegalArgumentException | NullPointerException e) {
                error = e;
            }
            return new RequestCall(request, error);
        }
    }

    public static class PostStringBuilder {
        private final String mUrl;
        private String mContent = "";

        PostStringBuilder(String url) {
            mUrl = url;
        }

        public PostStringBuilder content(String content) {
            mContent = content != null ? content : "";
            return this;
        }

        public RequestCall build() {
            Request request = null;
            Exception error = null;
            try {
                request = new Request.Builder()
                        .url(mUrl)
                        .post(RequestBody.create(mContent, JSON))
                        .build();
            } catch (IllegalArgumentException | NullPointerException e) {
                error = e;
            }
            return new RequestCall(request, error);
        }
    }

    public static class RequestCall {
        private final Request mRequest;
        private final Exception mError;

        RequestCall(Request request, Exception error) {
            mRequest = request;
            mError = error;
        }

        /**
         * Sends the request. A failed connection, a non-2xx status or a body that doesn't parse
         * into T ends in onError; otherwise onResponse gets the parsed body.
         */
        public <T> void execute(final GenericsCallback<T> callback) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            if (mRequest == null) {
                postError(mainHandler, callback, null, mError);
                return;
            }
            getClient().newCall(mRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    postError(mainHandler, callback, call, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    final T result;
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " " + response.message());
                        }
                        result = callback.parseResponse(body != null ? body.string() : "");
                    } catch (Exception e) {
                        postError(mainHandler, callback, call, e);
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                }
            });
        }

        private static void postError(Handler handler, final GenericsCallback<?> callback,
                final Call call, final Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e, 0);
                }
            });
        }
    }
}
