// Replaces the common library com.hfd.common, which can't be had here.
package com.hfd.common.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Writes objects as JSON text with Gson.
 */
public final class JsonUtil {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private JsonUtil() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
