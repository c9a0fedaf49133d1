/*
 * Teacher variant of the shared home page. It supplies the page title, asks the presenter for
 * teacher info when loading, and on success hands face, nickname, title and intro to the base
 * class's show.
 */
package com.example.swp.suiyiliao.view.activity;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.example.swp.suiyiliao.utils.ToastUtils;

/**
 * 导师主页: the teacher's title and introduction.
 */
public class TeacherHomePageActivity extends HomePageBaseActivity {

    @Override
    protected int getTitleId() {
        return R.string.teacher_homepage;
    }

    @Override
    protected void load() {
        mPresenter.teacherInfo();
    }

    @Override
    public void teacherInfoSuccess(TeacherInfoBean result) {
        // Code 0 means success. Any other code only shows the server's text as a short toast and
        // leaves the page unfilled.
        if (result.getCode() == 0) {
            TeacherInfoBean.DataBean.TeacherInfoItem info = result.getData().getTeacherInfo();
            show(info.getFace(), info.getNickName(), info.getTitle(), info.getIntro());
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }
}
