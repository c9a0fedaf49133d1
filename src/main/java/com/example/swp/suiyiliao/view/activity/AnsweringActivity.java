/*
 * Runs the translator's side of an order call on top of CallActivity, which joins the room. It
 * watches room events. When the calling user (extra yx_accid) joins, the presenter starts the
 * service. When that user leaves, or the translator hangs up on an order, the activity leaves the
 * room, records who ended the call and asks the presenter to stop the service. The screen closes
 * once the stop reply arrives. The ITranslationView getters hand back this call's ids and return
 * null for values this screen does not have.
 */
package com.example.swp.suiyiliao.view.activity;

import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.iviews.ITranslationView;
import com.example.swp.suiyiliao.presenter.TranslationPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * 翻译官接听后的通话界面（extras: type, RoomF, translate_Old 订单, yx_accid 呼叫的用户, teamId）：
 * 用户进入房间时订单开始服务，任一方挂断时结束服务
 */
public class AnsweringActivity extends CallActivity implements ITranslationView, AVChatStateObserver {
    private TranslationPresenter mPresenter;
    /**
     * mStopType stays null until stopService runs, and getStopType returns it.
     */
    private String mUserId, mOrderId, mCallerAccid, mStopType;

    @Override
    protected void initData() {
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
        mOrderId = getIntent().getStringExtra("translate_Old");
        mCallerAccid = getIntent().getStringExtra("yx_accid");
        mPresenter = new TranslationPresenter(this);
        mPresenter.attachView(this);
        // Registered before super.initData joins the room, so join and leave callbacks cannot
        // arrive before mPresenter exists. It is unregistered in onDestroy.
        AVChatManager.getInstance().observeAVChatState(this, true);
        super.initData();
    }

    @Override
    public void onUserJoined(String account) {
        // Only the caller's arrival starts the service. Other accounts joining are ignored, and a
        // null mCallerAccid never matches.
        if (account.equals(mCallerAccid)) {
            mPresenter.startService();
        }
    }

    @Override
    public void onUserLeave(String account, int event) {
        // The caller leaving ends the service with stop type "1".
        if (account.equals(mCallerAccid)) {
            stopService("1");
        }
    }

    @Override
    protected void hangUp() {
        // 被邀请加入的通话没有订单
        if (mOrderId == null) {
            super.hangUp();
        } else {
            stopService("2");
        }
    }

    /**
     * stopType: 1 用户挂断，2 翻译官挂断
     */
    private void stopService(String stopType) {
        // Set before the stop request so getStopType already returns this value by then.
        mStopType = stopType;
        // Leaves the room at once. The screen stays open until stopServiceSuccess calls finish.
        AVChatManager.getInstance().leaveRoom2(mRoomName, null);
        mPresenter.stopService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AVChatManager.getInstance().observeAVChatState(this, false);
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public String getTeamId() {
        // Read from the intent on every call rather than cached in a field.
        return getIntent().getStringExtra("teamId");
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getStopType() {
        return mStopType;
    }

    @Override
    public String getOtherId() {
        return null;
    }

    @Override
    public String getTransType() {
        return null;
    }

    @Override
    public String getLevelId() {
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
    public String getToAccids() {
        return null;
    }

    @Override
    public String getIsAndroid() {
        return null;
    }

    @Override
    public void startServiceSuccess(StartServiceBean result) {
        // Only a nonzero code is shown. A successful start is silent.
        if (result.getCode() != 0) {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void stopServiceSuccess(StopServiceBean result) {
        // The reply text is shown and the screen closes whatever the code, because the room has
        // already been left.
        ToastUtils.showShort(this, result.getText());
        finish();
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
    public void matchAboutTranslateSuccess(MatchAboutTranslateBean result) {

    }

    @Override
    public void translationPriceSuccess(TranslationPriceBean result) {

    }

    @Override
    public void userCancelOrderBeforeSuccess(ResultBean result) {

    }

    @Override
    public void userCancelOrderAfterSuccess(ResultBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Skips the network notice once the activity is already closing.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
