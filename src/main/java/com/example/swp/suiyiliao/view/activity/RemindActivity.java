/*
 * Loads the translators who have served the user through SendTaskPresenter, and returns the tapped
 * one to the caller with setResult. Of the request fields, only the user id is supplied by this
 * screen.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.RemindAdapter;
import com.example.swp.suiyiliao.bean.ServicedTrans;
import com.example.swp.suiyiliao.bean.TaskImagesBean;
import com.example.swp.suiyiliao.bean.TaskSendBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ISendTaskView;
import com.example.swp.suiyiliao.presenter.SendTaskPresenter;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒谁看: the translators who served the user before. A tapped one goes back to the task screen
 * as translate_id (IM account) and translate_name.
 */
public class RemindActivity extends BaseAppCompatActivity implements ISendTaskView {
    private ListView mLvRemind;
    private TextView mTvEmpty;
    /**
     * Created in initData and handed to the adapter, then refilled in place so the adapter keeps
     * seeing the same list.
     */
    private List<ServicedTrans.DataBean.ServicedTransBean> mTrans;
    private RemindAdapter mAdapter;
    private SendTaskPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remind;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mLvRemind = (ListView) findViewById(R.id.lv_remind);
        mTvEmpty = (TextView) findViewById(R.id.tv_remind_empty);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("提醒谁看");
    }

    /**
     * The list and adapter exist before the presenter is attached and the query is sent, so the
     * reply always has a list to refresh.
     */
    @Override
    protected void initData() {
        mTrans = new ArrayList<>();
        mAdapter = new RemindAdapter(this, mTrans, R.layout.item_remind);
        mLvRemind.setAdapter(mAdapter);
        mPresenter = new SendTaskPresenter(this);
        mPresenter.attachView(this);
        mPresenter.remindTrans();
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLvRemind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // translate_id carries the IM account, not the user id, and is sent together with
                // the nickname.
                data.putExtra("translate_id", mTrans.get(position).getYx_accid());
                data.putExtra("translate_name", mTrans.get(position).getNickName());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void remindTaskSuccess(ServicedTrans result) {
        // On a non-zero code, the list and the empty text keep their earlier state and only the
        // server text is shown.
        if (result.getCode() == 0) {
            mTrans.clear();
            mTrans.addAll(result.getData().getServicedTrans());
            mAdapter.notifyDataSetChanged();
            // Toggled on each successful reply, so the empty text hides again once rows arrive.
            mTvEmpty.setVisibility(mTrans.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public String getUserId_2() {
        // Read from preferences on each call, so it follows the currently stored user.
        return SharedPreferencesHelper.getPrefString(this, "userID", "");
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showShort(this, getString(R.string.network_is_unavailable_please_check_the_network_connection));
    }

    // The publishing calls of ISendTaskView are not made from this screen.
    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getSmallUrl() {
        return null;
    }

    @Override
    public void uploadTaskImgSuccess(TaskImagesBean bean) {
    }

    @Override
    public List<String> getTaskImageFile() {
        return null;
    }

    @Override
    public void uploadTaskMessageSuccess(TaskSendBean bean) {
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getTaskTitle() {
        return null;
    }

    @Override
    public String getNickname() {
        return null;
    }

    @Override
    public String getFromId() {
        return null;
    }

    @Override
    public String getToId() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getTime() {
        return null;
    }

    @Override
    public String getYXAccId() {
        return null;
    }
}
