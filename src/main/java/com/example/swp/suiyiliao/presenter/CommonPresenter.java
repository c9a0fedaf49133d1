/*
 * Fetches shared dictionary content from the common model for the type the view supplies, then
 * hands the result or a prefixed error back to the view.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ICommonModel;
import com.example.swp.suiyiliao.imodel.Impl.CommonModelImpl;
import com.example.swp.suiyiliao.iviews.ICommonView;

/**
 * 公共字典查询，类型取自 view 的 getType
 */
public class CommonPresenter extends BasePresenter<ICommonView> {

    private CommonModelImpl mCommonModel = new CommonModelImpl();

    public CommonPresenter(Context context) {
    }

    public void common() {
        // The type is read at call time, so the view should already return the wanted type before
        // common is called.
        mCommonModel.common(mMvpView.getType(), new ICommonModel.OnCommon() {
            @Override
            public void onCommonSuccess(CommonBean result) {
                mMvpView.commonSuccess(result);
            }

            @Override
            public void onCommonFailed(Exception e) {
                mMvpView.onFailure("查询公共内容失败" + e.toString());
            }
        });
    }
}
