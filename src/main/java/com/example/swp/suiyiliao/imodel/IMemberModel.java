package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.QueryCompanyMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;

/**
 * Each call reports back through its own listener: success with the parsed bean, failure with the
 * exception.
 */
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
     * Page is passed as a String.
     */
    void queryCompanyMember(String token, String companyId, String page, OnQueryCompanyMember listener);
    void addCompanyMember(String token, String companyId, String phone, OnAddCompanyMember listener);
    /**
     * This call takes no token and no company id, unlike the others.
     */
    void modifyCompanyMemberName(String id, String name, String remark, OnModifyCompanyMemberName listener);
    void deleteCompanyMember(String token, String companyId, String id, OnDeleteCompanyMember listener);
    /**
     * Adds by email, while addCompanyMember adds by phone.
     */
    void addCompanyTranslate(String token, String companyId, String email, OnAddCompanyTranslate listener);
}
