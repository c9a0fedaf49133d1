/*
 * Lets a user call a company's translator. On load it reads the language pair, level and company
 * account from the intent and asks the presenter for the price. It also starts listening for
 * incoming messages through an observer built by ReleaseActivity.waitForTranslator. The call
 * button first requests a match. Once the reply carries an order id, the same button cancels that
 * order, and a successful cancel closes the screen. The observer is removed in onDestroy.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ITranslationView;
import com.example.swp.suiyiliao.presenter.TranslationPresenter;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.GlideUtils;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

/**
 * 联系企业：显示企业和所选语种、等级的价格，呼叫企业翻译，接听前可取消，翻译官接听后进入通话
 */
public class ContactCompanyActivity extends BaseAppCompatActivity implements ITranslationView {
    private TextView mTvPrice, mTvState;
    private Button mBtnCall;
    private TranslationPresenter mPresenter;
    /**
     * mOrderId is null until a match succeeds. The call button uses this to choose between calling
     * and cancelling.
     */
    private String mUserId, mFromId, mToId, mLevelId, mAccid, mOrderId;
    private Observer<List<IMMessage>> mObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_company;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.app_contact_enterprise);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvState = (TextView) findViewById(R.id.tv_state);
        mBtnCall = (Button) findViewById(R.id.btn_call);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
        // from_language arrives as an int and is kept as text, so a missing extra becomes "0".
        mFromId = String.valueOf(getIntent().getIntExtra("from_language", 0));
        mToId = getIntent().getStringExtra("to_language");
        mLevelId = getIntent().getStringExtra("level_id");
        mAccid = getIntent().getStringExtra("accid");
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("company_nickname"));
        GlideUtils.getInstance().displayImage2(this, getIntent().getStringExtra("icon"), R.mipmap.team_header,
                (ImageView) findViewById(R.id.civ_icon));
        mPresenter = new TranslationPresenter(this);
        mPresenter.attachView(this);
        mPresenter.translationPrice();
        // The observer is kept in a field so onDestroy can unregister this same instance.
        mObserver = ReleaseActivity.waitForTranslator(this, mTvState);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mObserver, true);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未呼叫时呼叫，呼叫中则取消
                if (mOrderId == null) {
                    mPresenter.matchAboutTranslate();
                } else {
                    // This is the cancel used before a translator answers. mOrderId is non-null on
                    // this branch.
                    mPresenter.userCancelOrderBefore();
                }
            }
        });
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getFromId() {
        return mFromId;
    }

    @Override
    public String getToId() {
        return mToId;
    }

    @Override
    public String getLevelId() {
        return mLevelId;
    }

    @Override
    public String getToAccids() {
        return mAccid;
    }

    @Override
    public String getTransType() {
        return BaseConstants.COMPANY_TRANSLATION;
    }

    @Override
    public String getIsAndroid() {
        // Fixed to "1" for every request from this screen.
        return "1";
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public String getTeamId() {
        return null;
    }

    @Override
    public String getOtherId() {
        return null;
    }

    @Override
    public String getStopType() {
        return null;
    }

    @Override
    public void translationPriceSuccess(TranslationPriceBean result) {
        if (result.getCode() == 0) {
            // Example: a price of 3 is shown as 3 followed by the per-minute string.
            mTvPrice.setText(result.getData().getPrice() + getString(R.string.app_money_per_minute));
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void matchAboutTranslateSuccess(MatchAboutTranslateBean result) {
        // The reply text is shown whether or not the match succeeded.
        ToastUtils.showShort(this, result.getText());
        if (result.getCode() == 0) {
            // The order id is stored as text. From now on the button cancels instead of calling.
            mOrderId = String.valueOf(result.getData().getOId());
            mTvState.setText(R.string.app_calling);
            mBtnCall.setText(R.string.app_cancel_call);
        }
    }

    @Override
    public void userCancelOrderBeforeSuccess(ResultBean result) {
        ToastUtils.showShort(this, result.getText());
        // Only a successful cancel closes the screen. Otherwise the order stays and the button
        // still cancels.
        if (result.getCode() == 0) {
            finish();
        }
    }

    @Override
    public void userCancelOrderAfterSuccess(ResultBean result) {

    }

    @Override
    public void translateMeetOrderSuccess(TranslateMeetOrderBean result) {

    }

    @Override
    public void translateRefuseOrderSuccess(ResultBean result) {

    }

    @Override
    public void translateCancelOrderSuccess(ResultBean result) {

    }

    @Override
    public void startServiceSuccess(StartServiceBean result) {

    }

    @Override
    public void stopServiceSuccess(StopServiceBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // The network notice appears only while the screen is still open.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the observer registered in initData, so incoming messages no longer reach
        // this screen.
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mObserver, false);
    }
}
