/*
 * Declares what a teacher screen provides on top of MvpView. Methods taking a bean receive the
 * results for subscribing, cancelling, teacher info, course counts, the homepage, comments, course
 * details, sharing and writing comments. String getters expose the screen's inputs.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.AddCourseCountBean;
import com.example.swp.suiyiliao.bean.CheckTeacherBean;
import com.example.swp.suiyiliao.bean.CommentListBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.SingleCourseBean;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface ITeacherView extends MvpView {
    void subscribeSuccess(ResultBean resultBean);
    void isTeacherSuccess(CheckTeacherBean bean);
    void cancelSubscribeSuccess(ResultBean resultBean);
    /**
     * 讲师详情
     */
    void teacherInfoSuccess(TeacherInfoBean bean);

    /**
     * Every input is a String, including index, number and star, so any code that needs a number
     * must parse it.
     */
    String getType();
    String getIndex();
    String getNumber();
    String getStar();
    String getComment();

    void addCourseCountSuccess(AddCourseCountBean bean);

    void homepageSuccess(UserHomePageBean bean);

    String getUserId_2();

    String getUserAccId();

    void commentListSuccess(CommentListBean bean);
    /**
     * 查询单门课程详情
     */
    void singleCourseSuccess(SingleCourseBean bean);

    String getCourseId();
    void shareCourseSuccess(ResultBean resultBean);
    void writeCommentSuccess(ResultBean resultBean);
}
