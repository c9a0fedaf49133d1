/*
 * Queries profile pages through the mine model: whether the current user is a teacher, a user's
 * home page and a teacher's detail page. Each method posts its constant with values read from the
 * view at call time. It sends the parsed bean to its own success method, or a prefixed failure
 * text to onFailure.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.CheckTeacherBean;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IMineModel;
import com.example.swp.suiyiliao.imodel.Impl.MineModelImpl;
import com.example.swp.suiyiliao.iviews.ITeacherView;
import com.example.swp.suiyiliao.utils.Constant;

/**
 * Home pages: whether the user is a teacher, a user's page and a teacher's page.
 */
public class TeacherPresenter extends BasePresenter<ITeacherView> {
    private Context mContext;
    private MineModelImpl mModel = new MineModelImpl();

    public TeacherPresenter(Context context) {
        mContext = context;
    }

    //判断是否为翻译老师
    public void isTeacher() {
        // Only the user id is sent; the answer comes as a CheckTeacherBean.
        mModel.post(Constant.IS_TEACHER, CheckTeacherBean.class, new IMineModel.OnMineReply<CheckTeacherBean>() {
            @Override
            public void onMineReplySuccess(CheckTeacherBean bean) {
                mMvpView.isTeacherSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("查询导师身份失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2());
    }

    //用户主页
    public void homepage() {
        // homepage and teacherInfo send the same two values: the caller's getUserId_2 and the
        // accid from getUserAccId. They differ only in endpoint, bean type and callbacks.
        mModel.post(Constant.HOMEPAGE, UserHomePageBean.class, new IMineModel.OnMineReply<UserHomePageBean>() {
            @Override
            public void onMineReplySuccess(UserHomePageBean bean) {
                mMvpView.homepageSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                // The view gets the prefix followed by e.toString(), which is the exception class
                // name and its message.
                mMvpView.onFailure("查询主页失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2(), "accid", mMvpView.getUserAccId());
    }

    //讲师详情
    public void teacherInfo() {
        mModel.post(Constant.TEACHER_INFO, TeacherInfoBean.class, new IMineModel.OnMineReply<TeacherInfoBean>() {
            @Override
            public void onMineReplySuccess(TeacherInfoBean bean) {
                mMvpView.teacherInfoSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("查询导师详情失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2(), "accid", mMvpView.getUserAccId());
    }
}
