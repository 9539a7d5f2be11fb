// Replaces the common library com.hfd.common, which can't be had here.
package com.hfd.common.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * Receives the result of a request on the main thread. The body is parsed into T, the type
 * argument given where the callback is subclassed, e.g. {@code new GenericsCallback<Bean>(...) {}}.
 */
public abstract class GenericsCallback<T> {
    private final JsonGenericsSerializator mSerializator;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        mSerializator = serializator;
    }

    public abstract void onResponse(T response, int id);

    public abstract void onError(Call call, Exception e, int id);

    /** Parses the body; throws if T can't be found or the body gives no object. */
    T parseResponse(String body) {
        T result = mSerializator.transform(body, responseClass());
        if (result == null) {
            throw new IllegalStateException("Empty response body");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private Class<T> responseClass() {
        Class<?> cls = getClass();
        while (cls.getSuperclass() != GenericsCallback.class) {
            cls = cls.getSuperclass();
        }
        Type superType = cls.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType) {
                arg = ((ParameterizedType) arg).getRawType();
            }
            if (arg instanceof Class) {
                return (Class<T>) arg;
            }
        }
        throw new IllegalStateException("GenericsCallback needs a concrete type argument");
    }
}
