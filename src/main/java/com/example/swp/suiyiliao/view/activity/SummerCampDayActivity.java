/*
 * Shows a list of summer-camp days from SummerCampPresenter and opens SummerCampActivity for the
 * day a user taps. initData creates the presenter, attaches this activity as its view, shows a
 * masking progress HUD and asks for the day list. The presenter answers through
 * summerCampDaySuccess or onFailure, and both dismiss that HUD. The adapter and the item click
 * listener share mData, so a tapped position always refers to the row the adapter drew.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.SummerCampDayAdapter;
import com.example.swp.suiyiliao.bean.SummerCampBean;
import com.example.swp.suiyiliao.bean.SummerCampDayBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ISummerCampView;
import com.example.swp.suiyiliao.presenter.SummerCampPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;

import java.util.List;

public class SummerCampDayActivity extends BaseAppCompatActivity implements ISummerCampView{

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @Bind(R.id.lv_summer_camp)
    ListView mLvSummerCamp;
    @Bind(R.id.activity_summer_camp_day)
    RelativeLayout mActivitySummerCampDay;

    /**
     * Created in initData. Its replies arrive through the ISummerCampView callbacks below.
     */
    private SummerCampPresenter mPresenter;
    /**
     * Rows of the latest day-list reply. The click listener indexes it by list position, so it
     * must remain the same list that was handed to the adapter.
     */
    private List<SummerCampDayBean.DataBean.ImageAndVideoCountListBean> mData;
    private SummerCampDayAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summer_camp_day;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.app_summer_camp);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mPresenter = new SummerCampPresenter(this);
        mPresenter.attachView(this);
        // Clear mask type blocks touches while the request runs. The HUD stays up until
        // summerCampDaySuccess or onFailure dismisses it, so the request below must report back
        // through one of them.
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        mPresenter.summerCampDay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * This screen supplies no file type, date, index or number. Each of these getters returns
     * null.
     */
    @Override
    public String getFileType() {
        return null;
    }

    @Override
    public String getDate() {
        return null;
    }

    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public void summerCampSuccess(SummerCampBean result) {

    }

    @Override
    public void summerCampDaySuccess(SummerCampDayBean result) {
        SVProgressHUD.dismiss(this);
        // A code of 0 means success. Any other code shows the server's text in an error HUD and
        // leaves the list untouched.
        if(result.getCode() == 0){
            mData = result.getData().getImageAndVideoCountList();
            // When the list is null or empty, no adapter or click listener is set, so the ListView
            // stays blank.
            if(mData != null && mData.size() > 0){
                mAdapter = new SummerCampDayAdapter(this, mData, R.layout.item_summer_camp_day);
                mLvSummerCamp.setAdapter(mAdapter);
                mLvSummerCamp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(SummerCampDayActivity.this, SummerCampActivity.class);
                        // The tapped row's date is sent under the "date" extra. For example, a tap
                        // on position 2 sends mData.get(2).getDate().
                        intent.putExtra("date",mData.get(position).getDate());
                        startActivity(intent);
                    }
                });
            }



         }else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onFailure(String failedMessage) {
        SVProgressHUD.dismiss(this);
        // When the activity is already finishing, no network notice is shown.
        if (!isFinishing()) {
            NetWorkLinstener.isHasNetWork(this);
        }
    }
}
