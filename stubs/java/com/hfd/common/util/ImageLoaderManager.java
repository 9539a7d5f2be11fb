// Replaces the common library com.hfd.common, which can't be had here.
package com.hfd.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.hfd.common.net.HttpBuiler;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads pictures over HTTP into ImageViews. A failed load leaves the view as it is.
 */
public final class ImageLoaderManager {
    /** The url last asked for each view, so a late answer for a recycled row is dropped. */
    private static final Map<ImageView, String> REQUESTED =
            Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    private ImageLoaderManager() {
    }

    /** Loads url into imageView with corners rounded by radius pixels. Call on the main thread. */
    public static void loadRoundImage(Context context, final String url,
            final ImageView imageView, final int radius) {
        REQUESTED.put(imageView, url);
        if (url == null || url.isEmpty()) {
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        HttpBuiler.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                final Bitmap bitmap;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        return;
                    }
                    byte[] bytes = body.bytes();
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (IOException e) {
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!url.equals(REQUESTED.get(imageView))) {
                            return;
                        }
                        RoundedBitmapDrawable drawable =
                                RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
                        drawable.setCornerRadius(radius);
                        imageView.setImageDrawable(drawable);
                    }
                });
            }
        });
    }
}
