/*
 * Shows one order's details, fetched by the id passed in the "oId" extra, and lets the viewer pay
 * for their own unpaid order. The presenter is created in initData and asked for the order on
 * every onResume, so the screen reloads after returning from payment. orderIdInfoSuccess stores
 * the order in mOrder, fills the text views and decides whether the pay button is visible. The pay
 * button passes mOrder's prices, discount, id and flags to PaymentActivity.start. Of the
 * IOrderView callbacks, only the detail reply and onFailure act here; the rest are empty and the
 * unused getters return null.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IOrderView;
import com.example.swp.suiyiliao.presenter.OrderPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * 订单详情（extra oId）；自己未支付的订单可去支付
 */
public class OrderInfoActivity extends BaseAppCompatActivity implements IOrderView {

    /**
     * Indexed by the state number derived in orderIdInfoSuccess; index 0 is the unpaid state.
     */
    private static final String[] STATES = {"待支付", "待接单", "进行中", "待确认完成", "已完成", "已取消"};
    private OrderPresenter mPresenter;
    /**
     * Null until the first successful detail reply; the pay button reads its fields.
     */
    private OrderDetailBean.DataBean.OrderInfoBean mOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("订单详情");
    }

    @Override
    protected void initData() {
        mPresenter = new OrderPresenter(this);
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
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value except the leading "2" and the trailing empty string comes from the
                // last loaded order.
                PaymentActivity.start(OrderInfoActivity.this, "2", mOrder.getOrderPrice(), mOrder.getCostOrderPrice(), mOrder.getDiscount(),
                        String.valueOf(mOrder.getOId()), mOrder.getIsNeedPwdFlag(), mOrder.getRedPacket(), "");
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on first show as well as on return, and it relies on mPresenter already being set
        // by initData.
        super.onResume();
        // 支付回来后重新查询
        mPresenter.orderIdInfo();
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void orderIdInfoSuccess(OrderDetailBean result) {
        // On a non-zero code only the server text is toasted, and mOrder keeps its previous value.
        if (result.getCode() != 0) {
            ToastUtils.showShort(this, result.getText());
            return;
        }
        mOrder = result.getData().getOrderInfo();
        // An unpaid order ("0" pay status) is shown as state 0 whatever its status field says.
        // Otherwise the status is parsed as the index. For example, pay status "1" with status "2"
        // gives STATES[2], "进行中".
        int state = mOrder.getPayStatus().equals("0") ? 0 : Integer.parseInt(mOrder.getStatus());
        setText(R.id.tv_order_no, "订单号：" + mOrder.getOrderNo());
        // A status beyond the table, such as "7", is shown as its raw text instead.
        setText(R.id.tv_state, "订单状态：" + (state < STATES.length ? STATES[state] : mOrder.getStatus()));
        UserPhotoUtil.isUserTypePhoto(this, (ImageView) findViewById(R.id.iv_face), mOrder.getFace());
        setText(R.id.tv_nickname, mOrder.getNickName());
        setText(R.id.tv_language, "语种：" + mOrder.getFromLangName() + "/" + mOrder.getToLangName());
        setText(R.id.tv_cost_time, "服务时长：" + mOrder.getCostTime());
        setText(R.id.tv_order_price, "订单金额：" + mOrder.getOrderPrice() + getString(R.string.money));
        setText(R.id.tv_cost_price, getString(R.string.payable) + mOrder.getCostOrderPrice() + getString(R.string.money));
        setText(R.id.tv_create_time, "下单时间：" + mOrder.getCreateTime());
        String userType = SharedPreferencesHelper.getPrefString(this, "userType", "");
        // Payment is offered only when the order is unpaid, belongs to the stored user id, and the
        // stored user type is neither "2" nor "4". In every other case the button is removed from
        // the layout.
        boolean canPay = state == 0 && getUserId_2().equals(String.valueOf(mOrder.getUserId()))
                && !userType.equals("2") && !userType.equals("4");
        findViewById(R.id.btn_pay).setVisibility(canPay ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getOrderId() {
        // Read by the presenter when it builds the detail request.
        return getIntent().getStringExtra("oId");
    }

    @Override
    public String getUserId_2() {
        return SharedPreferencesHelper.getPrefString(this, "userID", "");
    }

    /**
     * The remaining getters serve requests this screen never makes, so they return null.
     */
    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public String getOtherId() {
        return null;
    }

    @Override
    public String getStar() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getPayStatus() {
        return null;
    }

    @Override
    public String getTaskTid() {
        return null;
    }

    @Override
    public String getTaskIder() {
        return null;
    }

    @Override
    public void noFinishOrderSuccess(NoFinishOrderBean bean) {
    }

    @Override
    public void personalUserOrderSuccess(PersonalUserOrderBean bean) {
    }

    @Override
    public void enterpriseUserOrderSuccess(EnterpriseUserOrderBean bean) {
    }

    @Override
    public void translatorOrderSuccess(TranslatorOrderBean bean) {
    }

    @Override
    public void enterPriseTranslatorOrderSuccess(EnterpriseTranslatorBean bean) {
    }

    @Override
    public void taskIdInfoSuccess(TaskDetailBean bean) {
    }

    @Override
    public void userEvaluationSuccess(UserEvaluationBean bean) {
    }

    @Override
    public void deleteOrderSuccess(DeleteOrderBean bean) {
    }

    /**
     * Logs the message and shows a generic network toast. The screen and the last loaded order
     * stay as they were.
     */
    @Override
    public void onFailure(String failedMessage) {
        L.e(failedMessage);
        ToastUtils.showShort(this, getString(R.string.network_is_unavailable_please_check_the_network_connection));
    }
}
