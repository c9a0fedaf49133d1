/*
 * Shows the user's red packets in one of two modes, chosen by whether the order_price_actual extra
 * is present. In pay mode it loads only the packets usable for that order, shows a 不使用红包 button
 * and returns the chosen packet through setResult. Otherwise the list is read-only. Both queries
 * land in show, which refills the shared list and falls back to the empty layout.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.RedPacketAdapter;
import com.example.swp.suiyiliao.bean.MoneyBean;
import com.example.swp.suiyiliao.bean.OrderNoPayBean;
import com.example.swp.suiyiliao.bean.RedPacketBean;
import com.example.swp.suiyiliao.bean.UserSwitchBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IMoneyView;
import com.example.swp.suiyiliao.presenter.RedPacketPresenter;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.EmptyLayout;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包；从支付页进入（带 order_price_actual）时只列出本次可用的红包，
 * 选中后返回 red_packets（红包id，RED_PACKET 为不使用）和 red_amount
 */
public class RedPacketActivity extends BaseAppCompatActivity implements IMoneyView {

    private ListView mListView;
    private EmptyLayout mEmptyLayout;
    private List<RedPacketBean.DataBean.RedPacketListBean> mData = new ArrayList<>();
    private RedPacketPresenter mPresenter;
    /**
     * True when the screen was started with an order_price_actual extra, even an empty one. It
     * decides the query, the right button and whether taps return a result.
     */
    private boolean mForPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mListView = (ListView) findViewById(R.id.lv_red_packet);
        mEmptyLayout = new EmptyLayout(this, mListView);
        mEmptyLayout.setEmptyMessage("暂无可用红包");
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("我的红包");
    }

    @Override
    protected void initData() {
        mForPay = getIntent().getStringExtra("order_price_actual") != null;
        // mark_red_bag goes straight to the adapter and is null when the caller gave none.
        mListView.setAdapter(new RedPacketAdapter(this, mData, R.layout.item_red_packet, getIntent().getStringExtra("mark_red_bag")));
        mPresenter = new RedPacketPresenter();
        mPresenter.attachView(this);
        if (mForPay) {
            TextView right = (TextView) findViewById(R.id.tv_right);
            right.setText("不使用红包");
            right.setVisibility(View.VISIBLE);
            mPresenter.queryPayRedPacket();
        } else {
            mPresenter.queryRedPacket();
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the no-packet value with amount "0"; RechargeActivity sends this same
                // value as its red-packet mark.
                choose(BaseConstants.RED_PACKET, "0");
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside pay mode a tap does nothing.
                if (mForPay) {
                    choose(String.valueOf(mData.get(position).getId()), mData.get(position).getAmount());
                }
            }
        });
    }

    /**
     * Returns the packet id and amount to the caller as strings, then closes. Example: packet id
     * 12 with amount "5" gives red_packets "12" and red_amount "5".
     */
    private void choose(String redPacket, String amount) {
        Intent intent = new Intent();
        intent.putExtra("red_packets", redPacket);
        intent.putExtra("red_amount", amount);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void show(RedPacketBean result) {
        // On a non-zero code the old rows stay and the server text is shown. The empty check below
        // runs either way, so an error with no rows also shows the empty layout.
        if (result.getCode() == 0) {
            mData.clear();
            mData.addAll(result.getData().getRedPacketList());
            ((RedPacketAdapter) mListView.getAdapter()).notifyDataSetChanged();
        } else {
            ToastUtils.showShort(this, result.getText());
        }
        if (mData.isEmpty()) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void queryRedPacketSuccess(RedPacketBean result) {
        show(result);
    }

    @Override
    public void queryPayRedPacketSuccess(RedPacketBean result) {
        show(result);
    }

    @Override
    public String getUserType() {
        return SharedPreferencesHelper.getPrefString(this, "userType", "");
    }

    @Override
    public String getUserId_2() {
        return SharedPreferencesHelper.getPrefString(this, "userID", "");
    }

    /**
     * getIsTrans and getPubPrice pass the caller's order extras on. Both are null when the screen
     * was not opened for a payment.
     */
    @Override
    public String getIsTrans() {
        return getIntent().getStringExtra("order_istrans");
    }

    @Override
    public String getPubPrice() {
        return getIntent().getStringExtra("order_price_actual");
    }

    @Override
    public void unFinishOrderSuccess(OrderNoPayBean bean) {
    }

    @Override
    public void queryMoneySuccess(MoneyBean bean) {
    }

    @Override
    public void switchRoleSuccess(UserSwitchBean bean) {
    }

    @Override
    public void onFailure(String failedMessage) {
        // Logs the raw message, then shows a generic network toast.
        L.e(failedMessage);
        ToastUtils.showShort(this, getString(R.string.network_is_unavailable_please_check_the_network_connection));
    }
}
