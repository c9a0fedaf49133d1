/*
 * Sends the user id with the old and new login passwords to the settings model, then reports the
 * ResultBean or a prefixed error to the view.
 */
package com.example.swp.suiyiliao.presenter;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ISettingModel;
import com.example.swp.suiyiliao.imodel.Impl.SettingModelImpl;
import com.example.swp.suiyiliao.iviews.IModifyPasswordView;

/**
 * 修改登录密码
 */
public class ModifyPasswordPresenter extends BasePresenter<IModifyPasswordView> {

    private SettingModelImpl settingModel = new SettingModelImpl();

    public void modifyPassword() {
        // Both passwords go to the model as the view returns them; this presenter does no hashing.
        settingModel.modifyPassword(mMvpView.getUserId_2(), mMvpView.getOldPassword(), mMvpView.getNewPassword(), new ISettingModel.OnModifyPassword() {
            @Override
            public void onModifyPasswordSuccess(ResultBean bean) {
                mMvpView.modifyPasswordSuccess(bean);
            }

            @Override
            public void onModifyPasswordFailed(Exception e) {
                mMvpView.onFailure("修改密码失败" + e.toString());
            }
        });
    }
}
