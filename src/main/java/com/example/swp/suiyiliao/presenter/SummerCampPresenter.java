/*
 * Loads summer camp content through the show model. summerCampDay returns the per-day counts, and
 * summerCamp returns one page of pictures or videos for the date and file type the view holds.
 * Both give the view and a failure text to IShowModel.Reply and override only the success method.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.SummerCampBean;
import com.example.swp.suiyiliao.bean.SummerCampDayBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IShowModel;
import com.example.swp.suiyiliao.imodel.Impl.ShowModelImpl;
import com.example.swp.suiyiliao.iviews.ISummerCampView;
import com.example.swp.suiyiliao.utils.Constant;

/**
 * The summer camp: its days, and the pictures or videos of one day.
 */
public class SummerCampPresenter extends BasePresenter<ISummerCampView> {
    private IShowModel showModel = new ShowModelImpl();

    public SummerCampPresenter(Context context) {
    }

    /**
     * 夏令营每天的图片、视频数
     */
    public void summerCampDay() {
        // No name-value pairs follow the callback, so this request carries no values from the
        // view.
        showModel.post(Constant.SUMMER_CAMP_DAY, SummerCampDayBean.class, new IShowModel.Reply<SummerCampDayBean>(mMvpView, "查询夏令营失败") {
            @Override
            public void onShowSuccess(SummerCampDayBean bean) {
                mMvpView.summerCampDaySuccess(bean);
            }
        });
    }

    /**
     * 某一天的图片或视频
     */
    public void summerCamp() {
        // date and fileType choose the day and the kind of file, while index and number set the
        // page.
        showModel.post(Constant.SUMMER_CAMP, SummerCampBean.class, new IShowModel.Reply<SummerCampBean>(mMvpView, "查询夏令营图片失败") {
            @Override
            public void onShowSuccess(SummerCampBean bean) {
                mMvpView.summerCampSuccess(bean);
            }
        }, "date", mMvpView.getDate(), "fileType", mMvpView.getFileType(),
                "index", mMvpView.getIndex(), "number", mMvpView.getNumber());
    }
}
