/*
 * View contract of four String accessors and two callbacks, each callback taking its own bean
 * type.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.SummerCampBean;
import com.example.swp.suiyiliao.bean.SummerCampDayBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface ISummerCampView extends MvpView{
    void summerCampSuccess(SummerCampBean bean);

    String getFileType();

    /**
     * getDate is String-typed, so no date format is fixed here.
     */
    String getDate();

    String getIndex();

    String getNumber();
    void summerCampDaySuccess(SummerCampDayBean bean);
}
