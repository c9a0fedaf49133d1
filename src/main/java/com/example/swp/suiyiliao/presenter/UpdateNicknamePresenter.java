/*
 * Sets the user's nickname by passing the user id, the new nickname and the face from the view to
 * the nickname model, then passes the ResultBean or a failure text on to the view.
 */
package com.example.swp.suiyiliao.presenter;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IUpdateNicknameModel;
import com.example.swp.suiyiliao.imodel.Impl.UpdateNicknameModelImpl;
import com.example.swp.suiyiliao.iviews.IUpdateNicknameView;

/**
 * 设置昵称
 */
public class UpdateNicknamePresenter extends BasePresenter<IUpdateNicknameView> {

    private UpdateNicknameModelImpl updateNicknameModel = new UpdateNicknameModelImpl();

    public void updateNickname() {
        // getFace is read on every call, so the face goes out with each nickname change.
        updateNicknameModel.updateNickname(mMvpView.getUserId_2(), mMvpView.getNickname(), mMvpView.getFace(), new IUpdateNicknameModel.OnUpdateNickname() {
            @Override
            public void onUpdateNicknameSuccess(ResultBean bean) {
                mMvpView.updateNicknameSuccess(bean);
            }

            @Override
            public void onUpdateNicknameFailed(Exception e) {
                mMvpView.onFailure("设置昵称失败" + e.toString());
            }
        });
    }
}
