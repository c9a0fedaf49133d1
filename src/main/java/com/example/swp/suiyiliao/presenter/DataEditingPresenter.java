/*
 * Sends the view's avatar file to the upload endpoint through the mine model, then passes the
 * parsed UserFaceBean or a prefixed error back to the view.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.UserFaceBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IMineModel;
import com.example.swp.suiyiliao.imodel.Impl.MineModelImpl;
import com.example.swp.suiyiliao.iviews.IDataEditingView;
import com.example.swp.suiyiliao.utils.Constant;

/**
 * Uploads the avatar picked on the profile screen.
 */
public class DataEditingPresenter extends BasePresenter<IDataEditingView> {
    private Context mContext;
    private MineModelImpl mModel = new MineModelImpl();

    public DataEditingPresenter(Context context) {
        mContext = context;
    }

    //上传头像
    public void uploadFaceImage() {
        // The arguments after the callback alternate a field name and its value; here only userId
        // is sent with the file.
        mModel.upload(Constant.UPLOAD_FACE_IMAGE, UserFaceBean.class, mMvpView.getImageFaceFile(), new IMineModel.OnMineReply<UserFaceBean>() {
            @Override
            public void onMineReplySuccess(UserFaceBean bean) {
                mMvpView.uploadFaceImageSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("上传头像失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2());
    }
}
