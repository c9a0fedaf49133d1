// Stand-in for the okhttputils library (com.zhy.http.okhttp): a Callback that parses the reply
// body into the class of its type argument through an IGenericsSerializator.
package com.zhy.http.okhttp.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T> {
    private final IGenericsSerializator mSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        mSerializator = serializator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String body = response.body().string();
        Class<T> entityClass = (Class<T>) findEntityClass();
        if (entityClass == String.class) {
            return (T) body;
        }
        return mSerializator.transform(body, entityClass);
    }

    /** The type argument given to GenericsCallback by the (usually anonymous) subclass. */
    private Class<?> findEntityClass() {
        Class<?> c = getClass();
        while (c.getSuperclass() != GenericsCallback.class) {
            c = c.getSuperclass();
        }
        Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return (Class<?>) type;
    }
}
