/*
 * View contract of eight String accessors, a List accessor and three callbacks, each callback
 * taking one bean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.HelpBean;
import com.example.swp.suiyiliao.bean.ReportUploadBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

import java.util.List;

/**
 * 类描述：帮助反馈
 */
public interface IHelpView extends MvpView{
    String getUserId_2();
    String getIndex();
    String getNumber();
    String getKeyWord();
    String getType();
    void commonProblemSuccess(HelpBean bean);
    String getContent();
    /**
     * Declared as a List, so more than one entry can be handed over in one call.
     */
    List<String> getImageFile();
    void reportUploadImageSuccess(ReportUploadBean bean);

    String getUrl();
    String getUrlSLT();

    void reportSuccess(ResultBean resultBean);
}
