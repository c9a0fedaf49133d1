/*
 * Withdraws the balance named by the caller's extras to a bank card. initData requests both the
 * province/city list and the user's saved card. townCitySuccess fills the province spinner, and
 * queryUserBankSuccess fills the card fields and selects the saved province. On withdraw, a bound
 * card goes straight to the withdrawal request. Otherwise the card is inserted first and, on
 * success, insertUserCardSuccess chains into the withdrawal. The HUD shown at submit is dismissed
 * by whichever reply ends that chain. The presenter reads the form through the getters as trimmed
 * text and spinner selections.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CitiesBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserBankBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IUserBankView;
import com.example.swp.suiyiliao.presenter.UserBankPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现: the wage ("salary") or the bonus ("bonus") given by moneyType goes to the bank card,
 * which is bound first when the user has none.
 */
public class OutMoneyActivity extends BaseAppCompatActivity implements IUserBankView {

    private EditText mEtRealName;
    private EditText mEtIdCard;
    private EditText mEtCardNo;
    private EditText mEtOpenBank;
    private EditText mEtAmount;
    private Spinner mSpProv;
    private Spinner mSpCity;

    private UserBankPresenter mPresenter;
    private String mUserId;
    /**
     * False until the server reports a bound card or a card insertion succeeds. It decides which
     * request the withdraw button sends.
     */
    private boolean mIsBind;
    /**
     * Null until the city list arrives. The province spinner has no items before then, so
     * showCities is only reached once it is set.
     */
    private CitiesBean mCities;
    /**
     * The saved card, used to preselect its city whenever the city list is rebuilt.
     */
    private UserBankBean.DataBean.BankCardBean mCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_money;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mEtRealName = (EditText) findViewById(R.id.et_real_name);
        mEtIdCard = (EditText) findViewById(R.id.et_id_card);
        mEtCardNo = (EditText) findViewById(R.id.et_card_no);
        mEtOpenBank = (EditText) findViewById(R.id.et_open_bank);
        mEtAmount = (EditText) findViewById(R.id.et_amount);
        mSpProv = (Spinner) findViewById(R.id.sp_prov);
        mSpCity = (Spinner) findViewById(R.id.sp_city);
        ((TextView) findViewById(R.id.tv_money)).setText(getString(R.string.withdrawals_can)
                + getIntent().getStringExtra("userWallet") + getString(R.string.money));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.withdrawals));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mUserId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        mPresenter = new UserBankPresenter(this);
        mPresenter.attachView(this);
        mPresenter.townCity();
        mPresenter.queryUserBank();
    }

    @Override
    protected void initListeners() {
        // Choosing a province rebuilds the city spinner for that province.
        mSpProv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showCities(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.btn_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty amount is rejected here; the card fields are sent as typed.
                if (TextUtils.isEmpty(GetTransAmt())) {
                    ToastUtils.showShort(OutMoneyActivity.this, getString(R.string.withdrawals_amount_hint));
                    return;
                }
                SVProgressHUD.showWithStatus(OutMoneyActivity.this, "提交中...");
                if (mIsBind) {
                    mPresenter.withDrawals();
                } else {
                    mPresenter.insertUserCard();
                }
            }
        });
    }

    private void showCities(int province) {
        // The province position indexes straight into the loaded list, so the province spinner and
        // mCities must stay in the same order.
        List<String> cities = mCities.getProvinces().get(province).getCities();
        mSpCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, cities));
        // Preselects the saved card's city when it appears in this province's list; otherwise the
        // spinner keeps its first city.
        if (mCard != null && cities.contains(mCard.getCity())) {
            mSpCity.setSelection(cities.indexOf(mCard.getCity()));
        }
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private static String selected(Spinner spinner) {
        // Returns an empty string when the spinner has no selection, for example when its list is
        // empty.
        return spinner.getSelectedItem() == null ? "" : spinner.getSelectedItem().toString();
    }

    @Override
    public void townCitySuccess(CitiesBean bean) {
        mCities = bean;
        List<String> names = new ArrayList<>();
        for (CitiesBean.ProvincesBean p : bean.getProvinces()) {
            names.add(p.getName());
        }
        mSpProv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        // Fills the cities of the first province at once, so both spinners have values before the
        // user touches them.
        showCities(0);
    }

    @Override
    public void queryUserBankSuccess(UserBankBean result) {
        // Only code 0 together with isBind "1" counts as bound. In any other case the form stays
        // empty and the next submit inserts a card.
        if (result.getCode() == 0 && "1".equals(result.getData().getIsBind())) {
            mIsBind = true;
            mCard = result.getData().getBankCard();
            mEtRealName.setText(mCard.getRealName());
            mEtIdCard.setText(mCard.getIdCard());
            mEtCardNo.setText(mCard.getCardNo());
            mEtOpenBank.setText(mCard.getOpenBank());
            // The loop runs only if the city list has already arrived. If the card reply comes
            // first, no province is selected here. The loop does not stop at a match, so with
            // duplicate names the last match wins.
            for (int i = 0; mCities != null && i < mCities.getProvinces().size(); i++) {
                if (mCities.getProvinces().get(i).getName().equals(mCard.getProv())) {
                    mSpProv.setSelection(i);
                    showCities(i);
                }
            }
        }
    }

    @Override
    public void insertUserCardSuccess(ResultBean result) {
        if (result.getCode() == 0) {
            // Marking the card bound before chaining means a retry after a failed withdrawal skips
            // the insert. The HUD stays up until the withdrawal reply.
            mIsBind = true;
            mPresenter.withDrawals();
        } else {
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void withDrawalsSuccess(ResultBean result) {
        SVProgressHUD.dismiss(this);
        ToastUtils.showShort(this, result.getText());
        // The caller gets RESULT_OK only on code 0. Any other code just toasts the server text and
        // leaves the form for another try.
        if (result.getCode() == 0) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public String getRealNames() {
        return text(mEtRealName);
    }

    @Override
    public String getCardNo() {
        return text(mEtCardNo);
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getOpenBank() {
        return text(mEtOpenBank);
    }

    @Override
    public String getProv() {
        return selected(mSpProv);
    }

    @Override
    public String getCity() {
        return selected(mSpCity);
    }

    @Override
    public String getIdCard() {
        return text(mEtIdCard);
    }

    @Override
    public String getFlags() {
        // Always sends "0".
        return "0";
    }

    @Override
    public String getMoneyType() {
        return getIntent().getStringExtra("moneyType");
    }

    @Override
    public String getJsonProvince() {
        return "province.json";
    }

    @Override
    public String GetTransAmt() {
        return text(mEtAmount);
    }

    /**
     * A failure at any step dismisses the HUD and shows the network hint. mIsBind is not changed,
     * so a retry resumes from the same step.
     */
    @Override
    public void onFailure(String message) {
        SVProgressHUD.dismiss(this);
        NetWorkLinstener.noWorkOrlangTime(this);
    }
}
