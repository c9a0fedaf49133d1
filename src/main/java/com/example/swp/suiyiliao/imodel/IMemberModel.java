/*
 * Declares the company member calls, each taking Strings plus its own listener and returning
 * nothing. The listener gets a success call with the parsed bean or a failure call with the
 * exception. Only the member query yields a QueryCompanyMemberBean. Adding, renaming and deleting
 * members and adding a translator all yield a ResultBean.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.QueryCompanyMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;

public interface IMemberModel {
    interface OnQueryCompanyMember{
        void onQueryCompanyMemberSuccess(QueryCompanyMemberBean bean);

        void onQueryCompanyMemberFailed(Exception e);
    }

    interface OnAddCompanyMember{
        void onAddCompanyMemberSuccess(ResultBean bean);

        void onAddCompanyMemberFailed(Exception e);
    }

    interface OnModifyCompanyMemberName{
        void onModifyCompanyMemberNameSuccess(ResultBean bean);

        void onModifyCompanyMemberNameFailed(Exception e);
    }
    interface OnDeleteCompanyMember{
        void onDeleteCompanyMemberSuccess(ResultBean bean);

        void onDeleteCompanyMemberFailed(Exception e);
    }
    interface OnAddCompanyTranslate{
        void onAddCompanyTranslateSuccess(ResultBean bean);

        void onAddCompanyTranslateFailed(Exception e);
    }
    /**
     * index and count are Strings, so numeric paging values have to be converted by the caller.
     */
    void queryCompanyMember(String userId, String index, String count, OnQueryCompanyMember listener);
    void addCompanyMember(String userId, String companyName, String companyMemberName, OnAddCompanyMember listener);
    void modifyCompanyMemberName(String userId, String otherId, String companyMemberName, OnModifyCompanyMemberName listener);
    void deleteCompanyMember(String userId, String otherId, String userType, OnDeleteCompanyMember listener);
    /**
     * Takes phone where addCompanyMember takes companyName.
     */
    void addCompanyTranslate(String userId, String phone, String companyTranslateName, OnAddCompanyTranslate listener);
}
