/*
 * Requests recommended companies for the view's user through the company model and gives the view
 * the RecomBean on success or a failure text on error. The user id is read from the view when
 * queryRecom runs, so mMvpView must already be set.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.RecomBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ICompanyModel;
import com.example.swp.suiyiliao.imodel.Impl.CompanyModelImpl;
import com.example.swp.suiyiliao.iviews.IRecomView;
import com.example.swp.suiyiliao.utils.Constant;

/**
 * 推荐企业
 */
public class RecomPresenter extends BasePresenter<IRecomView> {
    private CompanyModelImpl mModel = new CompanyModelImpl();

    public RecomPresenter(Context context) {
    }

    public void queryRecom() {
        mModel.post(Constant.QUERY_RECOM, RecomBean.class, new ICompanyModel.OnCompanyReply<RecomBean>() {
            @Override
            public void onCompanyReplySuccess(RecomBean bean) {
                mMvpView.queryRecomSuccess(bean);
            }

            @Override
            public void onCompanyReplyFailed(Exception e) {
                // The text is the fixed prefix followed by e.toString(), which is the exception
                // class name plus its message, if it has one.
                mMvpView.onFailure("查询推荐企业失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2());
    }
}
