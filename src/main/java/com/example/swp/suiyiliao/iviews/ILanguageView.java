/*
 * View contract with no accessors and one callback taking a LanguageBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.LanguageBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface ILanguageView extends MvpView{
    void languageSuccess(LanguageBean bean);
}
