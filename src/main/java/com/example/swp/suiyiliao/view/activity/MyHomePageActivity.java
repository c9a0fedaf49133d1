/*
 * Shows the signed-in user's own profile on the shared homepage layout. load asks the inherited
 * presenter for the data, and homepageSuccess hands the avatar, nickname, a follow and fan count
 * line and the description to the base class's show.
 */
package com.example.swp.suiyiliao.view.activity;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.utils.ToastUtils;

/**
 * 我的主页: the user's profile with follow and fan counts.
 */
public class MyHomePageActivity extends HomePageBaseActivity {

    @Override
    protected int getTitleId() {
        return R.string.my_homepage;
    }

    @Override
    protected void load() {
        mPresenter.homepage();
    }

    @Override
    public void homepageSuccess(UserHomePageBean result) {
        // A non-zero code only toasts the server text and leaves the page as it was.
        if (result.getCode() == 0) {
            UserHomePageBean.DataBean.UserInfoBean info = result.getData().getUserInfo();
            // homepage_counts is formatted with the attention count first, then the fans count.
            show(info.getFace(), info.getNickName(),
                    getString(R.string.homepage_counts, info.getAttentionCount(), info.getFansCount()), info.getDescrip());
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }
}
