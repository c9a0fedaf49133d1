/*
 * Shows a company's introduction page in a WebView and offers two ways to reach the company: a
 * team created through TeamCreateHelper, or a two-step call flow. The call flow opens a language
 * popup over a blurred screenshot, then a label popup where each choice asks TranslationPresenter
 * for a price, and finally starts ContactCompanyActivity with the chosen ids. The two popups share
 * mPopLanguage, mPopLabel, mIsShowLanguage and the rltBg overlay. Their dismiss listeners decide
 * whether the overlay stays visible or the language step opens again. The ITranslationView getters
 * expose the chosen language and label ids, and the price reply is written into the label popup by
 * translationPriceSuccess.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.LabelBean;
import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.imother.team.TeamCreateHelper;
import com.example.swp.suiyiliao.iviews.ITranslationView;
import com.example.swp.suiyiliao.presenter.TranslationPresenter;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.BlurUtil;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ScreenUtils;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：通过网页展示企业的介绍
 */

public class EnterpriseDisplayActivity extends BaseAppCompatActivity implements ITranslationView {

    @Bind(R.id.wb_view)
    WebView mWebView;//网页
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;//加载进度
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.activity_enterprise)
    RelativeLayout mActivityEnterprise;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.rlt_bg)
    RelativeLayout rltBg;
    @Bind(R.id.btn_contact)
    Button btnContact;
    @Bind(R.id.btn_call)
    Button btnCall;
    @Bind(R.id.llt_bottom)
    LinearLayout lltBottom;
    private String mUrl;
    private String mTid;//目标语种Id
    private String mAccid;
    private String mIcon;
    private String mLanguage;
    /**
     * Comma-separated label ids. mLabelName holds the names in the same order, and the language
     * popup's commit pairs the two lists by index into mLabels.
     */
    private String mLabelId;
    private String mLabelName;
    private PopupWindow mPopLanguage;
    /**
     * Display names for the left wheel. They are rebuilt from mLanguages on every btn_call tap, so
     * index i here matches index i in mLanguages.
     */
    private List<String> languageLeft;
    private List<CountryVideoBean.DataBean.LangsBean> mLanguages; //企业收到的语种
    private String mCompanyNickname; //企业名称
    private PopupWindow mPopLabel;
    /**
     * Id of the language picked on the left wheel, set only on commit. It stays 0 until then, so
     * getFromId reports "0" before any choice is made.
     */
    private int mFromId;//语种翻译Id
    /**
     * Id of the label currently chosen in the label popup. It is reset to the first label each
     * time that popup opens.
     */
    private String mLevelId;
    private List<LabelBean> mLabels;
    private String mUserAccId; //用户Id
    private TranslationPresenter mPresenter;
    /**
     * Price text view of the most recently inflated label popup. Every call of showPopupLabel
     * replaces it, so a price reply always lands in the popup that is open.
     */
    private TextView mTvPrice;
    /**
     * Last index reported by the left wheel's selection listener. At commit it picks the entry of
     * mLanguages.
     */
    private int mPosition; //下标
    /**
     * Blurred screenshot shown behind the popups. It is kept so the label popup's dismiss listener
     * can show it again when it reopens the language step.
     */
    private Bitmap mBgBitMap; //背景
    /**
     * Read by the label popup's dismiss listener. True reopens the language step when the label
     * popup closes; false lets the flow end.
     */
    private boolean mIsShowLanguage = true; //是否显示第一个Pop

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_display;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The presenter is given this activity both as context and as the attached view that
        // receives its callbacks.
        mPresenter = new TranslationPresenter(this);
        mPresenter.attachView(this);
        languageLeft = new ArrayList<>();
        mUrl = getIntent().getStringExtra("entUrl"); //地址
        mAccid = getIntent().getStringExtra("entAccid"); //accid
        mIcon = getIntent().getStringExtra("entIcon"); //头像
        mLanguage = getIntent().getStringExtra("entLanguage"); //语种
        mTid = getIntent().getStringExtra("entToTid"); //语种ID
        mLabelId = getIntent().getStringExtra("label_id"); //label_id
        mLabelName = getIntent().getStringExtra("label_name"); //label_name
        mCompanyNickname = getIntent().getStringExtra("company_nickname"); //企业昵称
        mLanguages = (List<CountryVideoBean.DataBean.LangsBean>) getIntent().getSerializableExtra("language");
        // Defaults to an empty string, so the equals checks in onViewClicked are never made on a
        // null receiver.
        mUserAccId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "yx_accid", "");
        initWebView(mUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册ButterKnife
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_contact, R.id.btn_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_contact:
                // Compares the signed-in account id from preferences with the company's account
                // id, so an account cannot contact itself.
                if (mUserAccId.equals(mAccid)) {
                    ToastUtils.showShort(this, "自己不能联系自己！");
                } else {
                    List<String> mData = new ArrayList<>();
                    // The company account is the only id put in the member list. The company's
                    // icon, languages, target language and labels are passed along with it.
                    mData.add(mAccid);
                    TeamCreateHelper.createEnterpriseTeam(this, mData, mIcon, mLanguages, mLanguage, mTid, mLabelName, mLabelId, mAccid, mIcon);
                }
                break;
            case R.id.btn_call:
                if (mUserAccId.equals(mAccid)) {
                    ToastUtils.showShort(this, "自己不能联系自己！");
                } else {
                    // The language list is read again from the intent, and languageLeft is cleared
                    // before refilling so repeated taps do not add duplicate names.
                    mLanguages = (List<CountryVideoBean.DataBean.LangsBean>) getIntent().getSerializableExtra("language");
                    languageLeft.clear();
                    for (int i = 0; i < mLanguages.size(); i++) {
                        languageLeft.add(mLanguages.get(i).getName());
                    }
                    // A blurred snapshot of the current screen, status bar included, is shown in
                    // the overlay behind the popup.
                    mBgBitMap = BlurUtil.doBlur(ScreenUtils.snapShotWithStatusBar(EnterpriseDisplayActivity.this), 10, 5);
                    rltBg.setVisibility(View.VISIBLE);
                    ivBg.setImageBitmap(mBgBitMap);
                    // Re-arms the reopen behaviour, because a finished call flow left this false.
                    mIsShowLanguage = true;
                    showPopupLanguage(btnCall);
                }
                break;
        }
    }

    //--------------------------------------------显示语种选择器---------------------------------------------

    private void showPopupLanguage(View view) {
        View popView = LayoutInflater.from(this).inflate(R.layout.item_enterprise_language, null);
        final WheelView wvLeft = (WheelView) popView.findViewById(R.id.wv_left);
        WheelView wvRight = (WheelView) popView.findViewById(R.id.wv_right);
        Button btnCancel = (Button) popView.findViewById(R.id.btn_cancel);
        Button btnCommit = (Button) popView.findViewById(R.id.btn_commit);

        // The popup fills the whole screen, so its transparent areas let the blurred overlay show
        // through.
        mPopLanguage = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopLanguage.setTouchable(true);
        mPopLanguage.setAnimationStyle(R.style.FallDownAnimBottom);
        mPopLanguage.setFocusable(true);

        wvLeft.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        wvLeft.setWheelSize(9); // 控件显示的个数
        wvLeft.setSkin(WheelView.Skin.Holo); // 常见皮肤
        wvLeft.setWheelData(languageLeft);  // 数据集合
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle(); // 自定义样式
        style.textColor = getResources().getColor(R.color.price_pop);
        style.selectedTextColor = getResources().getColor(R.color.color_mine);
        style.holoBorderColor = getResources().getColor(R.color.app_line);
        wvLeft.setStyle(style);

        // The left wheel wraps around, and its items can be tapped as well as scrolled.
        wvLeft.setLoop(true);
        wvLeft.setWheelClickable(true);
        wvLeft.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                mPosition = position;
            }
        });

        // The right wheel shows only the single target language passed in. It has no listener, so
        // it never changes any state.
        List<String> data = new ArrayList<>();
        data.add(mLanguage);

        wvRight.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        wvRight.setSkin(WheelView.Skin.Holo); // 常见皮肤
        wvRight.setWheelData(data);  // 数据集合
        wvRight.setStyle(style);

        //取消
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rltBg.setVisibility(View.GONE);
                mPopLanguage.dismiss();
            }
        });

        //确定
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless AppUMS reports the profile as complete; in that case the
                // language popup stays open.
                if (AppUMS.isCompleteInfo(EnterpriseDisplayActivity.this) == AppUMS.SUCCESS_NEXT) { //判断个人信息是否完善
                    mFromId = mLanguages.get(mPosition).getId();
                    // For example, label_id "3,7" and label_name "A,B" give two LabelBeans, (3, A)
                    // and (7, B). The name list needs at least as many entries as the id list,
                    // because names are read by the id index.
                    String[] labelIds = mLabelId.split(",");
                    String[] labelNames = mLabelName.split(",");
                    mLabels = new ArrayList<>();
                    for (int i = 0; i < labelIds.length; i++) {
                        LabelBean labelBean = new LabelBean();
                        labelBean.setId(labelIds[i]);
                        labelBean.setName(labelNames[i]);
                        mLabels.add(labelBean);
                    }
                    // The label popup is shown before this one is dismissed. That way the language
                    // dismiss listener sees mPopLabel showing and keeps the overlay visible.
                    showPopupLabel(btnCall);
                    mPopLanguage.dismiss();
                }
            }
        });

        mPopLanguage.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ((mPopLabel != null) && (mPopLabel.isShowing())) { //判断下一个pop是否开启
                    rltBg.setVisibility(View.VISIBLE);
                } else {
                    rltBg.setVisibility(View.GONE);
                }
            }
        });

        // A fully transparent background, so only the inflated layout draws over the blurred
        // overlay.
        ColorDrawable dw = new ColorDrawable(0);
        mPopLanguage.setBackgroundDrawable(dw);

        //显示在控件之上
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mPopLanguage.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
    }

    //------------------------------------------------显示标签选择器-----------------------------------

    private void showPopupLabel(View view) {
        View popView = LayoutInflater.from(this).inflate(R.layout.item_company_label, null);
        RadioGroup rgLabel = (RadioGroup) popView.findViewById(R.id.rg_label);
        RadioButton rb1 = (RadioButton) popView.findViewById(R.id.rb1);
        RadioButton rb2 = (RadioButton) popView.findViewById(R.id.rb2);
        RadioButton rb3 = (RadioButton) popView.findViewById(R.id.rb3);
        mTvPrice = (TextView) popView.findViewById(R.id.tv_price);
        Button btnPrevious = (Button) popView.findViewById(R.id.btn_previous);
        Button btnCommit = (Button) popView.findViewById(R.id.btn_commit);
        // The first label is the default, and its price is requested right away, before the user
        // touches any button.
        mLevelId = mLabels.get(0).getId();
        mPresenter.translationPrice();
        // With one label, only the middle button is shown, and it is already checked. With two
        // labels, the third button is removed. With three or more, only the first three labels are
        // offered.
        if (mLabels.size() == 1) {
            rb1.setVisibility(View.INVISIBLE);
            rb3.setVisibility(View.INVISIBLE);
            // Checked before the change listener is attached, so no second price request fires
            // here.
            rb2.setChecked(true);
            rb2.setText(mLabels.get(0).getName());
        } else if (mLabels.size() == 2) {
            rb3.setVisibility(View.GONE);
            rb1.setText(mLabels.get(0).getName());
            rb2.setText(mLabels.get(1).getName());
        } else {
            rb1.setText(mLabels.get(0).getName());
            rb2.setText(mLabels.get(1).getName());
            rb3.setText(mLabels.get(2).getName());
        }
        mPopLabel = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopLabel.setAnimationStyle(R.style.FallDownAnimBottom);
        mPopLabel.setFocusable(true);

        // Each switch of button stores that label's id and requests a fresh price.
        // translationPriceSuccess then writes that price into mTvPrice.
        rgLabel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1:
                        mLevelId = mLabels.get(0).getId();
                        mPresenter.translationPrice();
                        break;
                    case R.id.rb2:
                        mLevelId = mLabels.get(1).getId();
                        mPresenter.translationPrice();
                        break;
                    case R.id.rb3:
                        mLevelId = mLabels.get(2).getId();
                        mPresenter.translationPrice();
                        break;
                }
            }
        });

        //上一步
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The language popup is shown first so that the label dismiss listener finds it
                // showing and does nothing. This avoids opening the language step twice.
                showPopupLanguage(btnCall);
                mPopLabel.dismiss();
            }
        });

        //下一步
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is cleared before dismiss so the dismiss listener does not reopen the
                // language step; btn_call sets it again.
                mIsShowLanguage = false;
                // Passes the chosen source language id, the target language id, the chosen label
                // id, and the company's account, icon and nickname.
                Intent intent = new Intent(EnterpriseDisplayActivity.this, ContactCompanyActivity.class);
                intent.putExtra("from_language", mFromId);
                intent.putExtra("to_language", mTid);
                intent.putExtra("level_id", mLevelId);
                intent.putExtra("accid", mAccid);
                intent.putExtra("icon", mIcon);
                intent.putExtra("company_nickname", mCompanyNickname);
                startActivity(intent);
                mPopLabel.dismiss();
                // The overlay is hidden here because the dismiss listener only hides or reopens
                // the language popup, never the overlay.
                rltBg.setVisibility(View.GONE);
            }
        });

        mPopLabel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs after every close of the label popup. If the language popup is already
                // showing (the previous-step path), nothing happens. Otherwise mIsShowLanguage
                // decides: Back or an outside tap leaves it true, so the overlay and language step
                // come back, while the next-step button has cleared it.
                if (!mPopLanguage.isShowing()) {
                    if (!mIsShowLanguage) {
                        mPopLanguage.dismiss();
                    } else {
                        rltBg.setVisibility(View.VISIBLE);
                        ivBg.setImageBitmap(mBgBitMap);
                        showPopupLanguage(btnCall);
                    }
                }
            }
        });

        ColorDrawable dw = new ColorDrawable(0);
        mPopLabel.setBackgroundDrawable(dw);

        //显示在控件之上
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mPopLabel.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
    }

    /**
     * 初始化WebView配置
     */
    private void initWebView(String url) {
        // The page title becomes the activity title, and load progress drives myProgressBar.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress callbacks can still arrive while the activity is closing, and views are
                // not touched then.
                if (isFinishing()) {
                    return;
                }
                if (null != myProgressBar) {
                    // At 100 the progress bar and the loading message are both hidden.
                    if (newProgress == 100) {
                        myProgressBar.setVisibility(View.GONE);
                        tvMessage.setVisibility(View.GONE);
                    } else {
                        // A bar hidden at 100 is shown again for the next load.
                        if (View.VISIBLE != myProgressBar.getVisibility()) {
                            myProgressBar.setVisibility(View.VISIBLE);
                        }
                        myProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // JavaScript, DOM storage, file access and script-opened windows are enabled, and pages
        // are laid out with a wide viewport zoomed out to fit.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The cache is not used, so each load fetches the page from the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 低版本先不加载图片，页面加载完成后再开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }

        // Loads the page passed in through the "entUrl" extra.
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                L.e("onPageStarted");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every link itself instead of handing it
                // to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (isFinishing()) {
                    return;
                }
                // Turns image loading back on after the first page finishes. It only changes
                // anything below KitKat, where it started off.
                if (mWebView != null && !mWebView.getSettings().getLoadsImagesAutomatically()) {
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main page replaces the content with a plain failure
                // message; errors in images or scripts leave the page as it is.
                if (request.isForMainFrame()) {
                    view.loadDataWithBaseURL(null, "网页加载失败", "text/html", "utf-8", null);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // A page with a certificate error is not loaded; the request is cancelled.
                handler.cancel();
            }
        });
    }

    private void backAction() {
        // Back steps through the WebView's own history first and closes the activity only when
        // there is no earlier page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loads a blank page and clears history before teardown, so nothing from the company
            // page stays active.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            // Set to null so the null checks in backAction and onPageFinished skip the destroyed
            // view.
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        backAction();
    }

    /**
     * 获取语种翻译Id
     **/
    @Override
    public String getFromId() {
        // Converts the int id for the interface. It gives "0" until a language has been committed.
        return String.valueOf(mFromId);
    }

    /**
     * 获取目标语种Id
     **/
    @Override
    public String getToId() {
        return mTid;
    }

    /**
     * 获取标签Id
     **/
    @Override
    public String getLevelId() {
        return mLevelId;
    }

    @Override
    public String getUserId_2() {
        // The getters from here on return null, because this screen only uses the price request
        // and sets no value for the others.
        return null;
    }

    @Override
    public String getOrderId() {
        return null;
    }

    @Override
    public String getStopType() {
        return null;
    }

    @Override
    public String getOtherId() {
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
    public String getTransType() {
        return null;
    }

    @Override
    public String getTeamId() {
        return null;
    }

    @Override
    public void startServiceSuccess(StartServiceBean result) {

    }

    @Override
    public void stopServiceSuccess(StopServiceBean result) {

    }

    @Override
    public void matchAboutTranslateSuccess(MatchAboutTranslateBean result) {

    }

    /**
     * 翻译的价格
     **/
    @Override
    public void translationPriceSuccess(TranslationPriceBean result) {
        // A code of 0 shows the price followed by the per-minute unit string. Any other code shows
        // the server's text as a toast instead.
        if (result.getCode() == 0) {
            mTvPrice.setText(String.valueOf(result.getData().getPrice()) + getString(R.string.app_money_per_minute));
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void userCancelOrderBeforeSuccess(ResultBean result) {

    }

    @Override
    public void userCancelOrderAfterSuccess(ResultBean result) {

    }

    @Override
    public void translateMeetOrderSuccess(TranslateMeetOrderBean result) {

    }

    @Override
    public void translateCancelOrderSuccess(ResultBean result) {

    }

    @Override
    public void translateRefuseOrderSuccess(ResultBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Failures that arrive while the activity is closing are ignored. Otherwise the message is
        // logged and NetWorkLinstener is notified.
        if (!isFinishing()) {
            L.e("failedMessage=" + failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
