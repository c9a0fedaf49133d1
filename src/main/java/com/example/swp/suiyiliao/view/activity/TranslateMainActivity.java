/*
 * Translator home screen: the shared main activity with the translator task tab as its task page
 * and role type "2".
 */
package com.example.swp.suiyiliao.view.activity;

import android.support.v4.app.Fragment;

import com.example.swp.suiyiliao.view.fragment.TransTaskFragment;

/**
 * 翻译官（含企业翻译）首页：任务吧、消息、我的
 */
public class TranslateMainActivity extends BaseMainActivity {

    @Override
    protected Fragment newTaskFragment() {
        return TransTaskFragment.newInstance();
    }

    @Override
    protected String getRollType() {
        return "2";
    }
}
