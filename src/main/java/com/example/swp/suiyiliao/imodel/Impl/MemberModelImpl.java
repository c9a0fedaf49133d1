/*
 * Sends the company-member requests (listing, renaming, deleting, adding members, and adding a
 * company translator) as form POSTs through OkHttpUtils and reports each outcome to a listener
 * supplied by the caller. Each public method fills the form fields for its endpoint. It then
 * executes with an anonymous subclass of one of the abstract inner callbacks, forwarding onError
 * to the listener's failure method and onResponse to its success method. Every inner callback
 * reads the body once as a string, logs it with L.e, and parses it with Gson into
 * QueryCompanyMemberBean or ResultBean. No state is kept between calls, so the methods need no
 * particular order.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.QueryCompanyMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.imodel.IMemberModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MemberModelImpl implements IMemberModel {
    @Override
    public void queryCompanyMember(String userId, String index, String count, final OnQueryCompanyMember onQueryCompanyMember) {

        // The paging arguments are renamed on the wire: index goes out as "BeginIndex" and count
        // as "Number". Both are forwarded as given strings, with no checking here.
        OkHttpUtils.post().url(Constant.QUERY_COMPANY_MEMBER)
                .addParams("userId",userId)
                .addParams("BeginIndex",index)
                .addParams("Number",count)
                .build()
                .execute(new QueryCompanyMember() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // e covers network failures, non-success HTTP codes, and any exception
                        // thrown while QueryCompanyMember parses the body.
                        onQueryCompanyMember.onQueryCompanyMemberFailed(e);
                    }

                    @Override
                    public void onResponse(QueryCompanyMemberBean response, int id) {
                        // Reaching here means only that the HTTP exchange and the JSON parse
                        // succeeded. Any status carried inside the bean is left to the listener to
                        // check.
                        onQueryCompanyMember.onQueryCompanyMemberSuccess(response);
                    }
                });

    }

    @Override
    public void modifyCompanyMemberName(String userId, String otherId, String companyMemberName,
                                        final OnModifyCompanyMemberName onModifyCompanyMemberName) {
        // The member being renamed is sent as "compUserId" and the new name as "compUserName".
        OkHttpUtils.post().url(Constant.MODIFY_COMPANY_MEMBER_NAME)
                .addParams("userId",userId)
                .addParams("compUserId",otherId)
                .addParams("compUserName",companyMemberName)
                .build()
                .execute(new ModifyCompanyMemberName() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onModifyCompanyMemberName.onModifyCompanyMemberNameFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onModifyCompanyMemberName.onModifyCompanyMemberNameSuccess(response);
                    }
                });

    }

    @Override
    public void deleteCompanyMember(String userId, String otherId,String userType,
                                    final OnDeleteCompanyMember onDeleteCompanyMember) {
        // userType is forwarded unchanged next to the target member's id, which is sent as
        // "compUserId".
        OkHttpUtils.post().url(Constant.DELETE_COMPANY_MEMBER)
                .addParams("userId",userId)
                .addParams("compUserId",otherId)
                .addParams("userType",userType)
                .build()
                .execute(new DeleteCompanyMember() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onDeleteCompanyMember.onDeleteCompanyMemberFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onDeleteCompanyMember.onDeleteCompanyMemberSuccess(response);
                    }
                });

    }

    @Override
    public void addCompanyMember(String userId, String companyName, String companyMemberName,
                                 final OnAddCompanyMember onAddCompanyMember) {

        // companyMemberName goes out under the key "compAccount", unlike the rename request, which
        // uses "compUserName". companyName is sent as "compName".
        OkHttpUtils.post().url(Constant.ADD_COMPANY_MEMBER)
                .addParams("userId",userId)
                .addParams("compName",companyName)
                .addParams("compAccount",companyMemberName)
                .build()
                .execute(new AddCompanyMember() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onAddCompanyMember.onAddCompanyMemberFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onAddCompanyMember.onAddCompanyMemberSuccess(response);
                    }
                });
    }

    @Override
    public void addCompanyTranslate(String userId, String phone, String companyTranslateName,
                                    final OnAddCompanyTranslate onAddCompanyTranslate) {
        // phone is sent as "phoneNum" and companyTranslateName as "transAccountInfo".
        OkHttpUtils.post().url(Constant.ADD_COMPANY_TRANSLATE)
                .addParams("userId",userId)
                .addParams("phoneNum",phone)
                .addParams("transAccountInfo",companyTranslateName)
                .build()
                .execute(new AddCompanyTranslate() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onAddCompanyTranslate.onAddCompanyTranslateFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onAddCompanyTranslate.onAddCompanyTranslateSuccess(response);
                    }
                });
    }

    /**
     * Abstract because it supplies only parsing; each call site subclasses it anonymously to add
     * onError and onResponse. As a non-static inner class, every instance holds a reference to the
     * enclosing MemberModelImpl.
     */
    abstract class QueryCompanyMember extends Callback<QueryCompanyMemberBean>{

        @Override
        public QueryCompanyMemberBean parseNetworkResponse(Response response, int id) throws Exception {
            // string() reads the whole body into memory and can be consumed only once. The same
            // json string therefore serves both the log line and the parse.
            String json = response.body().string();

            L.e("QueryCompanyMember=" + json);

            // A fresh Gson is made per response. A body-read or malformed-JSON exception thrown
            // here is caught by the library and delivered to onError instead of onResponse.
            return new Gson().fromJson(json, QueryCompanyMemberBean.class);
        }
    }

    /**
     * Same read, log and parse steps as QueryCompanyMember, but targeting ResultBean. The four
     * ResultBean callbacks in this class differ only in their log prefix.
     */
    abstract class ModifyCompanyMemberName extends Callback<ResultBean>{

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();

            L.e("ModifyCompanyMemberName=" + json);

            return new Gson().fromJson(json, ResultBean.class);
        }
    }

    /**
     * Parses the delete reply into ResultBean, logging it under the DeleteCompanyMember prefix.
     */
    abstract class DeleteCompanyMember extends Callback<ResultBean>{

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();

            L.e("DeleteCompanyMember=" + json);

            return new Gson().fromJson(json, ResultBean.class);
        }
    }

    /**
     * Parses the add-member reply into ResultBean, logging it under the AddCompanyMember prefix.
     */
    abstract class AddCompanyMember extends Callback<ResultBean>{

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();

            L.e("AddCompanyMember=" + json);

            return new Gson().fromJson(json, ResultBean.class);
        }
    }

    /**
     * Parses the add-translator reply into ResultBean, logging it under the AddCompanyTranslate
     * prefix.
     */
    abstract class AddCompanyTranslate extends Callback<ResultBean>{

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();

            L.e("AddCompanyTranslate=" + json);

            return new Gson().fromJson(json, ResultBean.class);
        }
    }
}
