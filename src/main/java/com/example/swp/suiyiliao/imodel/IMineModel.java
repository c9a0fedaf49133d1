package com.example.swp.suiyiliao.imodel;

import java.util.List;

/**
 * Posts one form of the Mine tab's screens and parses the reply into its bean.
 */
public interface IMineModel {
    interface OnMineReply<T> {
        void onMineReplySuccess(T bean);

        void onMineReplyFailed(Exception e);
    }

    /**
     * params: form keys and values in turn.
     */
    <T> void post(String url, Class<T> type, OnMineReply<T> listener, String... params);

    /**
     * The same with the files at paths as parts image0, image1...
     */
    <T> void upload(String url, Class<T> type, List<String> paths, OnMineReply<T> listener, String... params);
}
