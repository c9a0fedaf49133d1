/*
 * Shared form-post engine: it builds a POST to the given url from name/value pairs plus optional
 * image files, then parses the reply body with Gson into the caller's class. post is upload with
 * no files, and CompanyModelImpl and ShowModelImpl both send their calls through post.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.imodel.IMineModel;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MineModelImpl implements IMineModel {

    @Override
    public <T> void post(String url, Class<T> type, OnMineReply<T> listener, String... params) {
        // An empty list means the file loop below adds no parts.
        upload(url, type, new ArrayList<String>(), listener, params);
    }

    @Override
    public <T> void upload(final String url, final Class<T> type, List<String> paths, final OnMineReply<T> listener, String... params) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        // Reads the params as pairs. A pair with a null value is skipped, and a trailing name with
        // no value is dropped; for example ("a","1","b",null,"c") sends only a=1.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                builder.addParams(params[i], params[i + 1]);
            }
        }
        // Files go in list order as parts image0, image1 and so on, with file names image0.jpg,
        // image1.jpg.
        for (int i = 0; i < paths.size(); i++) {
            builder.addFile("image" + i, "image" + i + ".jpg", new File(paths.get(i)));
        }
        builder.build().execute(new Callback<T>() {
            @Override
            public T parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read once into a string and reused below, since a response body can
                // be consumed only once.
                String json = response.body().string();
                L.e(url + "=" + json);
                // Gson maps the JSON onto the requested class; if parsing throws, the library
                // reports it through onError.
                return new Gson().fromJson(json, type);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onMineReplyFailed(e);
            }

            @Override
            public void onResponse(T response, int id) {
                listener.onMineReplySuccess(response);
            }
        });
    }
}
