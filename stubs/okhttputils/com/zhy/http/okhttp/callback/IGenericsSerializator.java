// Stand-in for the okhttputils library (com.zhy.http.okhttp): turns a reply body into an object
// of the given class (the app's JsonGenericsSerializator uses Gson).
package com.zhy.http.okhttp.callback;

public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
