/*
 * Sends a report for one task. The task id arrives in the EXTRA_TASK_ID extra, usually set through
 * start. ReportPresenter reads the typed reason and the task id back through getContent and
 * getMyTaskId. The screen closes only when the server answers with code 0.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IReportView;
import com.example.swp.suiyiliao.presenter.ReportPresenter;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * 举报任务: the reason for reporting the task whose id comes in EXTRA_TASK_ID.
 */
public class ReportActivity extends BaseAppCompatActivity implements IReportView {
    /**
     * Extra key shared by start and getMyTaskId.
     */
    public static final String EXTRA_TASK_ID = "EXTRA_TASK_ID";
    private EditText mEtContent;
    private ReportPresenter mPresenter;

    /**
     * Builds the intent with the task id, so callers need not know the extra key.
     */
    public static void start(Context context, String taskId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mEtContent = (EditText) findViewById(R.id.et_report_content);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("举报任务");
    }

    @Override
    protected void initData() {
        mPresenter = new ReportPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_report_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reason that is empty or only spaces stops here, before the HUD appears, so
                // nothing is sent.
                if (TextUtils.isEmpty(getContent())) {
                    ToastUtils.showShort(ReportActivity.this, "请填写举报原因");
                    return;
                }
                // The HUD stays up until taskReportSuccess or onFailure dismisses it.
                SVProgressHUD.showWithMaskType(ReportActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                mPresenter.taskReport();
            }
        });
    }

    @Override
    public String getUserId_2() {
        return SharedPreferencesHelper.getPrefString(this, "userID", "");
    }

    @Override
    public String getMyTaskId() {
        // Null when the screen was started without the extra.
        return getIntent().getStringExtra(EXTRA_TASK_ID);
    }

    @Override
    public String getContent() {
        return mEtContent.getText().toString().trim();
    }

    @Override
    public void taskReportSuccess(ResultBean result) {
        SVProgressHUD.dismiss(this);
        // The server text is shown on success and on error. Only code 0 closes the screen, so
        // after a failed report the typed reason stays for another try.
        ToastUtils.showShort(this, result.getText());
        if (result.getCode() == 0) {
            finish();
        }
    }

    @Override
    public void onFailure(String message) {
        SVProgressHUD.dismiss(this);
        ToastUtils.showShort(this, getString(R.string.network_is_unavailable_please_check_the_network_connection));
    }
}
