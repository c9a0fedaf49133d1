/*
 * Lists recommended companies fetched by RecomPresenter and opens EnterpriseDisplayActivity for a
 * tapped one. The presenter's reply refills mData in place. mData is the same list the adapter was
 * given, so a notify is enough to redraw the rows.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.RecommendAdapter;
import com.example.swp.suiyiliao.bean.RecomBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IRecomView;
import com.example.swp.suiyiliao.presenter.RecomPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐企业：点击进入企业主页
 */
public class RecommendEnterpriseActivity extends BaseAppCompatActivity implements IRecomView {
    /**
     * Shared with the adapter. It is only cleared and refilled, never replaced, or the adapter
     * would keep showing the old list.
     */
    private List<RecomBean.DataBean.RecomCompsBean> mData = new ArrayList<>();
    private RecommendAdapter mAdapter;
    private RecomPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_enterprise;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.app_recommend_enterprise);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        mAdapter = new RecommendAdapter(this, mData, R.layout.item_recommend);
        ((ListView) findViewById(R.id.lv_enterprise)).setAdapter(mAdapter);
        mPresenter = new RecomPresenter(this);
        mPresenter.attachView(this);
        // The adapter is set before the query goes out, so the reply's notify reaches a list that
        // is already bound.
        mPresenter.queryRecom();
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ListView) findViewById(R.id.lv_enterprise)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each field the company screen needs is copied from the tapped row into its own
                // extra.
                RecomBean.DataBean.RecomCompsBean company = mData.get(position);
                Intent intent = new Intent(RecommendEnterpriseActivity.this, EnterpriseDisplayActivity.class);
                intent.putExtra("entUrl", company.getUrl());
                intent.putExtra("entAccid", company.getYx_accid());
                intent.putExtra("entIcon", company.getFace());
                intent.putExtra("entLanguage", company.getToLangName());
                intent.putExtra("entToTid", company.getToLangId());
                intent.putExtra("label_id", company.getLevelIds());
                intent.putExtra("label_name", company.getLevelNames());
                intent.putExtra("company_nickname", company.getNickName());
                // The cast picks the Serializable overload of putExtra. The list the bean returns
                // must be Serializable at run time, or the cast throws.
                intent.putExtra("language", (Serializable) company.getLangs());
                startActivity(intent);
            }
        });
    }

    @Override
    public String getUserId_2() {
        return SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
    }

    @Override
    public void queryRecomSuccess(RecomBean result) {
        // A non-zero code leaves the previous rows in place and shows only the server text.
        if (result.getCode() == 0) {
            mData.clear();
            mData.addAll(result.getData().getRecomComps());
            mAdapter.notifyDataSetChanged();
            // The list is emptied and refilled first, so an empty reply also clears old rows
            // before the notice appears.
            if (mData.isEmpty()) {
                ToastUtils.showShort(this, getString(R.string.app_no_enterprise));
            }
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Skips the network notice once the screen is closing.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
