/*
 * View contract of three String accessors and three callbacks, each callback typed to its own
 * result bean so the replies cannot be mixed up by type.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.AllCompanyBean;
import com.example.swp.suiyiliao.bean.SearchCompanyBean;
import com.example.swp.suiyiliao.bean.SearchCountryBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

/**
 * 类描述：企业、部门
 */
public interface ICompanyView extends MvpView{
    String getCountryId();
    String getSearchCountry();
    String getSearchCompany();
    void searchCountrySuccess(SearchCountryBean bean);
    void allCompanySuccess(AllCompanyBean bean);
    void searchCompanySuccess(SearchCompanyBean bean);
}
