/*
 * Base for the signed-in user's home page screens. It sets the title from getTitleId, makes back
 * finish the screen, creates and attaches a TeacherPresenter, then calls the subclass's load.
 * Subclasses render replies with show. The ITeacherView getters give the saved user id and
 * yx_accid plus fixed defaults: page 0 of 10, and empty type, star, comment and course id. Every
 * success callback is empty, so subclasses override only the ones their requests produce.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.AddCourseCountBean;
import com.example.swp.suiyiliao.bean.CheckTeacherBean;
import com.example.swp.suiyiliao.bean.CommentListBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.SingleCourseBean;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ITeacherView;
import com.example.swp.suiyiliao.presenter.TeacherPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * The signed-in user's page, shown by MyHomePageActivity and TeacherHomePageActivity.
 */
public abstract class HomePageBaseActivity extends BaseAppCompatActivity implements ITeacherView {

    protected TeacherPresenter mPresenter;
    /**
     * The user id is read once in initData. It is empty if no "userID" was saved.
     */
    private String mUserId;

    protected abstract int getTitleId();

    protected abstract void load();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(getTitleId()));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mUserId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        mPresenter = new TeacherPresenter(this);
        mPresenter.attachView(this);
        // load comes after attachView because subclasses make their request through mPresenter.
        load();
    }

    @Override
    protected void initListeners() {
    }

    /**
     * show looks up the views on each call, so it must run after the layout is set. The face value
     * is passed on to UserPhotoUtil for the header image.
     */
    protected void show(String face, String name, String info, String descrip) {
        UserPhotoUtil.isUserTypePhoto(this, (ImageView) findViewById(R.id.civ_header), face);
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        ((TextView) findViewById(R.id.tv_info)).setText(info);
        ((TextView) findViewById(R.id.tv_descrip)).setText(descrip);
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getUserAccId() {
        // The accid is read from preferences on every call, as saved by LoginActivity. It is empty
        // if absent.
        return SharedPreferencesHelper.getPrefString(this, "yx_accid", "");
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public String getIndex() {
        // List requests from this screen always ask for page 0 with 10 entries.
        return "0";
    }

    @Override
    public String getNumber() {
        return "10";
    }

    @Override
    public String getStar() {
        return "";
    }

    @Override
    public String getComment() {
        return "";
    }

    @Override
    public String getCourseId() {
        return "";
    }

    @Override
    public void isTeacherSuccess(CheckTeacherBean bean) {
    }

    @Override
    public void teacherInfoSuccess(TeacherInfoBean bean) {
    }

    @Override
    public void homepageSuccess(UserHomePageBean bean) {
    }

    @Override
    public void subscribeSuccess(ResultBean resultBean) {
    }

    @Override
    public void cancelSubscribeSuccess(ResultBean resultBean) {
    }

    @Override
    public void addCourseCountSuccess(AddCourseCountBean bean) {
    }

    @Override
    public void commentListSuccess(CommentListBean bean) {
    }

    @Override
    public void singleCourseSuccess(SingleCourseBean bean) {
    }

    @Override
    public void shareCourseSuccess(ResultBean resultBean) {
    }

    @Override
    public void writeCommentSuccess(ResultBean resultBean) {
    }

    @Override
    public void onFailure(String message) {
        // A failure only shows the network message. No view state is changed.
        NetWorkLinstener.noWorkOrlangTime(this);
    }
}
