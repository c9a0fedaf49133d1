/*
 * Sends the view's version to the settings model and routes the reply back: a result goes to
 * checkUpdateSuccess, an exception to onFailure with a prefixed message.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.CheckUpdateBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ISettingModel;
import com.example.swp.suiyiliao.imodel.Impl.SettingModelImpl;
import com.example.swp.suiyiliao.iviews.ICheckUpdateView;

/**
 * 检查更新
 */
public class CheckUpdatePresenter extends BasePresenter<ICheckUpdateView> {

    private Context context;
    private SettingModelImpl settingModel = new SettingModelImpl();

    public CheckUpdatePresenter(Context context) {
        this.context = context;
    }

    public void checkUpdate() {
        // The version is read from the view when this is called, so the view must already be set
        // on the presenter; both callbacks use it again later.
        settingModel.checkUpdate(mMvpView.getVersion(), new ISettingModel.OnCheckUpdate() {
            @Override
            public void onCheckUpdateSuccess(CheckUpdateBean bean) {
                mMvpView.checkUpdateSuccess(bean);
            }

            @Override
            public void onCheckUpdateFailed(Exception e) {
                mMvpView.onFailure("检查更新失败" + e.toString());
            }
        });
    }
}
