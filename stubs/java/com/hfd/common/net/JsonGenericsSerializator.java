// Replaces the common library com.hfd.common, which can't be had here.
package com.hfd.common.net;

import com.google.gson.Gson;

/**
 * Turns a JSON text into an object of the given class with Gson.
 */
public class JsonGenericsSerializator {
    private static final Gson GSON = new Gson();

    public <T> T transform(String response, Class<T> classOfT) {
        return GSON.fromJson(response, classOfT);
    }
}
