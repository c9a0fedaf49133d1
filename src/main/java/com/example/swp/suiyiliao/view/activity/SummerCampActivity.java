/*
 * Shows the pictures stored for one summer-camp date. initData puts up a masking progress HUD and
 * asks SummerCampPresenter for the files, with the date, file type, index and number supplied by
 * the ISummerCampView getters below. summerCampSuccess joins the file URLs into one
 * comma-separated string and gives it to both a small-tile pager and a big-picture pager. The
 * title-bar button then switches which pager is visible.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.ImagePagerAdapter;
import com.example.swp.suiyiliao.adapter.ShowPictureAdapter;
import com.example.swp.suiyiliao.bean.SummerCampBean;
import com.example.swp.suiyiliao.bean.SummerCampDayBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ISummerCampView;
import com.example.swp.suiyiliao.presenter.SummerCampPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;

/**
 * The pictures of one summer camp day (extra "date"): small tiles, or big pictures from the title bar.
 */
public class SummerCampActivity extends BaseAppCompatActivity implements ISummerCampView {
    private TextView mTvRight;
    private TextView mTvEmpty;
    private ViewPager mVpSmall;
    private ViewPager mVpBig;
    private SummerCampPresenter mPresenter;
    private String mDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summer_camp;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The "date" extra is both the title and the value getDate returns.
        mDate = getIntent().getStringExtra("date");
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
        mVpSmall = (ViewPager) findViewById(R.id.vp_small);
        mVpBig = (ViewPager) findViewById(R.id.vp_big);
        ((TextView) findViewById(R.id.tv_title)).setText(mDate);
        mTvRight.setText(R.string.app_big_pictures);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        mPresenter = new SummerCampPresenter(this);
        mPresenter.attachView(this);
        // Clear mask type; both the success and the failure callback dismiss it.
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        mPresenter.summerCamp();
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whichever pager is showing is hidden and the other shown; the label names the
                // view the next tap switches to.
                boolean big = mVpBig.getVisibility() == View.VISIBLE;
                mVpBig.setVisibility(big ? View.GONE : View.VISIBLE);
                mVpSmall.setVisibility(big ? View.VISIBLE : View.GONE);
                mTvRight.setText(big ? R.string.app_big_pictures : R.string.app_small_pictures);
            }
        });
    }

    @Override
    public String getFileType() {
        return "1"; // 图片
    }

    @Override
    public String getDate() {
        return mDate;
    }

    /**
     * Fixed request values; the screen makes one request and never changes them.
     */
    @Override
    public String getIndex() {
        return "0";
    }

    @Override
    public String getNumber() {
        return "100";
    }

    @Override
    public void summerCampSuccess(SummerCampBean result) {
        SVProgressHUD.dismiss(this);
        if (result.getCode() != 0) {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
            return;
        }
        // Two files with URLs a and b give "a,b": the comma is added only once something is
        // already in the builder.
        StringBuilder files = new StringBuilder();
        for (SummerCampBean.DataBean.FileListBean file : result.getData().getFileList()) {
            files.append(files.length() > 0 ? "," : "").append(file.getUrl());
        }
        // No files shows the empty notice; the toggle button is made visible only past this point,
        // so it stays as the layout sets it.
        if (TextUtils.isEmpty(files)) {
            mTvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mTvRight.setVisibility(View.VISIBLE);
        // Each pager gets its own adapter over the same URL string.
        mVpSmall.setAdapter(new ShowPictureAdapter(getSupportFragmentManager(), files.toString()));
        mVpBig.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), files.toString()));
    }

    @Override
    public void summerCampDaySuccess(SummerCampDayBean result) {
    }

    @Override
    public void onFailure(String failedMessage) {
        SVProgressHUD.dismiss(this);
        // The network notice is skipped when the screen is already closing.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
