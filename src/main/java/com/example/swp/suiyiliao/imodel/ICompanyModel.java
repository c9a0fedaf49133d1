/*
 * Callers get the reply parsed as the class they pass in, or the exception; CompanyModelImpl sends
 * each call through MineModelImpl's form post.
 */
package com.example.swp.suiyiliao.imodel;

/**
 * 企业页面与翻译订单的请求：每个请求把回复解析成给定的 bean 交给监听
 */
public interface ICompanyModel {
    interface OnCompanyReply<T> {
        void onCompanyReplySuccess(T bean);

        void onCompanyReplyFailed(Exception e);
    }

    /**
     * params 为成对的表单名和值，值为 null 的不发送
     */
    <T> void post(String url, Class<T> type, OnCompanyReply<T> listener, String... params);
}
