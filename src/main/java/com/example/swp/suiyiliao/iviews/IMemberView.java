/*
 * View contract of nine String accessors and five callbacks; four callbacks take ResultBean and
 * only queryCompanyMemberSuccess takes its own bean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.QueryCompanyMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IMemberView extends MvpView{
    String getUserId_2();
    String getUserType();
    String getIndex();
    String getPhone();
    String getCompanyMemberName();
    String getCompanyName();
    String getOtherId();
    String getCompanyTranslateName();
    String getCount();
    /**
     * With ResultBean shared by four callbacks, the method invoked, not the argument type,
     * identifies which member operation finished.
     */
    void addCompanyMemberSuccess(ResultBean resultBean);
    void queryCompanyMemberSuccess(QueryCompanyMemberBean bean);
    void deleteCompanyMemberSuccess(ResultBean resultBean);
    void modifyCompanyMemberNameSuccess(ResultBean resultBean);
    void addCompanyTranslateSuccess(ResultBean resultBean);
}
