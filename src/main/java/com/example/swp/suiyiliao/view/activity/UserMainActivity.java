/*
 * Personal user home screen: the shared main activity with the user task tab and role type "1".
 * UserSelectionActivity closes it after a role is chosen.
 */
package com.example.swp.suiyiliao.view.activity;

import android.support.v4.app.Fragment;

import com.example.swp.suiyiliao.view.fragment.UserTaskFragment;

/**
 * 个人用户首页：任务吧、消息、我的
 */
public class UserMainActivity extends BaseMainActivity {

    @Override
    protected Fragment newTaskFragment() {
        return UserTaskFragment.newInstance();
    }

    @Override
    protected String getRollType() {
        return "1";
    }
}
