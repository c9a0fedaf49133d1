/*
 * Lists the signed-in account's orders in a pull-to-refresh list and lets the user open, pay for,
 * delete or rate one. The account type read from shared preferences picks one of four data lists
 * and adapters, and initDatas picks the matching OrderPresenter request. The presenter's answers
 * come back through the success and failure callbacks, which replace or append rows by page. Click
 * handlers store the row in curPosition and its order id in mTaskOid before a request, and the
 * callbacks use both to update that row. A local pay-success broadcast reloads the first page.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.EnterpriseTranslatorOrderAdapter;
import com.example.swp.suiyiliao.adapter.EnterpriseUserOrderAdapter;
import com.example.swp.suiyiliao.adapter.EvaluateAdapter;
import com.example.swp.suiyiliao.adapter.PersonalUserOrderAdapter;
import com.example.swp.suiyiliao.adapter.TranslatorOrderAdapter;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.iviews.IOrderView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.presenter.OrderPresenter;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.EmptyLayout;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.view.activity.OrderInfoActivity;
import com.example.swp.suiyiliao.view.activity.PaymentActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单
 */
public class AllOrdersFragment extends BaseFragment implements IOrderView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, PersonalUserOrderAdapter.OnItemClickListener, ICommonView, TranslatorOrderAdapter.OnItemClickListener, EnterpriseUserOrderAdapter.OnItemClickListener, EnterpriseTranslatorOrderAdapter.OnItemClickListener {

    /**
     * Bound by the generated view binder and null after onDestroyView; the delayed loads and list
     * callbacks check for that.
     */
    @Bind(R.id.lv_order)
    PullToRefreshListView mListView;
    @Bind(R.id.view)
    View mView;

    private OrderPresenter mPresenter;
    private EmptyLayout mEmptyLayout;
    /**
     * Read once in initData. "1" to "4" select the list, adapter, request, and pay or rating
     * behavior; any other value sets no adapter and sends no request.
     */
    private String mUserType;
    private String mUserId;
    /**
     * Zero-based page index reported by getIndex. 0 means the response replaces the list, and a
     * higher value means it is appended.
     */
    private int mIndex;
    private PersonalUserOrderAdapter mUserAdapter;
    private List<PersonalUserOrderBean.DataBean.MyOrderListBean> mUserData;
    private List<TranslatorOrderBean.DataBean.TransOrderListBean> mTransData;
    private TranslatorOrderAdapter mTransAdapter;
    private List<EnterpriseUserOrderBean.DataBean.AdminOrderListBean> mEnterUserData;
    private EnterpriseUserOrderAdapter mEnterUserAdapter;
    private List<EnterpriseTranslatorBean.DataBean.TransAdminOrdersListBean> mEnterTransData;
    private EnterpriseTranslatorOrderAdapter mEnterTransAdapter;
    private PaySuccessReceiver paySuccessReceiver;
    /**
     * Index of the last clicked row, shared by the pay, rate, delete and detail flows; the delete
     * and rating callbacks apply their result to whatever row this holds when they run.
     */
    private int curPosition;
    /**
     * Taken from the "payStatus" argument and returned by getPayStatus; it stays null when the
     * fragment has no arguments.
     */
    private String mPayStatus;  //付款状态
    private CommonPresenter mCommonPresenter;
    /**
     * Rating phrases from the common dictionary request, refilled on each successful response and
     * shown as checkable cells in the rating popup.
     */
    private List<CommonBean.DataBean.DictsListBean> mEvaluates;
    /**
     * Rating type returned by getType: "5" for account types 1 and 3, "6" for types 2 and 4.
     */
    private String mPJType;
    private PopupWindow mPopWindow;
    /**
     * Comma-joined names of the checked rating phrases, built when the rating is committed and
     * returned by getContent.
     */
    private String mStarContent;
    private EvaluateAdapter mPJAdapter;
    /**
     * Star count from the rating bar, truncated to an int and reset to 0 each time the popup
     * opens.
     */
    private int mStar;
    /**
     * Order id of the row being rated or deleted, returned as text by getOrderId; 0 until a row is
     * chosen.
     */
    private int mTaskOid;
    @Bind(R.id.rlt_order_fragment)
    RelativeLayout mRltOrderFragment;

    public static AllOrdersFragment newInstance() {
        return new AllOrdersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setRootView(R.layout.fragment_order);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Both presenters get this fragment as their view, so their results arrive in the
        // callbacks below.
        mPresenter = new OrderPresenter(getActivity());
        mPresenter.attachView(this);
        mCommonPresenter = new CommonPresenter(getActivity());
        mCommonPresenter.attachView(this);
        // BOTH lets the user pull down to reload and pull up to fetch the next page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        mEvaluates = new ArrayList<>();
        // The empty layout is attached to the inner list before initViews shows its first empty
        // message.
        mEmptyLayout = new EmptyLayout(getActivity(), mListView.getRefreshableView());
        // Missing preferences give empty strings, so no type branch matches afterwards.
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        mUserType = SharedPreferencesHelper.getPrefString(getActivity(), "userType", "");
        registerBroadCast(); //支付成功广播
        // Must run after mUserType is read, because it branches on the type.
        initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPayStatus = bundle.getString("payStatus");
        }
        // The delayed load below runs only if this is still 0 and the view is still bound, so one
        // initData call triggers one initial load.
        curNumber = 0;
        // The first load runs 300 ms later on the main thread; mIndex is reset to 0 so its
        // response replaces the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (curNumber == 0 && mListView != null) {
                    curNumber++;
                    mIndex = 0;
                    mListView.setRefreshing();
                    initDatas();
                }
            }
        }, 300);
    }

    private int curNumber = 0;


    /**
     * Pay-success reload: after 300 ms, page 0 is requested again. It has no once-only guard, so
     * each broadcast reloads, and it does nothing if the view has been destroyed.
     */
    private void initRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mIndex = 0;
                if(mListView != null){
                    mListView.setRefreshing();
                    initDatas();
                }
            }
        }, 300);
    }


    /**
     * Builds the data list and adapter for the account type, registers this fragment as the
     * adapter's click listener, and shows the empty message until rows arrive. User types get the
     * place-an-order prompt and translator types the take-an-order prompt.
     */
    private void initViews() {
        if (mUserType.equals("1")) { //普通用户
            mEmptyLayout.setEmptyMessage("快去发单吧！");
            mEmptyLayout.showEmpty();
            mUserData = new ArrayList<>();
            mUserAdapter = new PersonalUserOrderAdapter(getActivity(), mUserData, R.layout.item_order_message);
            mUserAdapter.setListener(this);
            mListView.setAdapter(mUserAdapter);
        } else if (mUserType.equals("2")) {  //译员
            mEmptyLayout.setEmptyMessage("快去接单吧！");
            mEmptyLayout.showEmpty();
            mTransData = new ArrayList<>();
            mTransAdapter = new TranslatorOrderAdapter(getActivity(), mTransData, R.layout.item_order_message);
            mTransAdapter.setListener(this);
            mListView.setAdapter(mTransAdapter);
        } else if (mUserType.equals("3")) {  //企业用户
            mEmptyLayout.setEmptyMessage("快去发单吧！");
            mEmptyLayout.showEmpty();
            mEnterUserData = new ArrayList<>();
            mEnterUserAdapter = new EnterpriseUserOrderAdapter(getActivity(), mEnterUserData, R.layout.item_order_message);
            mEnterUserAdapter.setListener(this);
            mListView.setAdapter(mEnterUserAdapter);
        } else if (mUserType.equals("4")) {  //企业译员
            mEmptyLayout.setEmptyMessage("快去接单吧！");
            mEmptyLayout.showEmpty();
            mEnterTransData = new ArrayList<>();
            mEnterTransAdapter = new EnterpriseTranslatorOrderAdapter(getActivity(), mEnterTransData, R.layout.item_order_message);
            mEnterTransAdapter.setListener(this);
            mListView.setAdapter(mEnterTransAdapter);
        }

    }

    /**
     * Sends the order-list request for the account type. Callers set mIndex first: 0 to reload, or
     * the next page to append.
     */
    private void initDatas() {
        if (mUserType.equals("1")) {  //普通用户
            mPresenter.personalUserOrder();
        } else if (mUserType.equals("2")) {  //译员
            mPresenter.translatorOrder();
        } else if (mUserType.equals("3")) {  //企业用户
            mPresenter.enterpriseUserOrder();
        } else if (mUserType.equals("4")) {  //企业译员
            mPresenter.enterpriserTranslatorOrder();
        }
    }


    /**
     * Pull-down reloads from page 0, and the success callback clears the list before adding the
     * rows.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mIndex = 0;
        initDatas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up asks for the next page, which is appended. mIndex is rolled back when the
        // request fails.
        mIndex++;
        initDatas();
    }

    /**
     * Registered with the in-process LocalBroadcastManager and unregistered in onDestroy, so it
     * outlives the view; initRefresh checks mListView for that reason.
     */
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        //支付成功后开始相应的响应动作
        filter.addAction("com.syl.payment.pay.success.order");
        paySuccessReceiver = new PaySuccessReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                paySuccessReceiver, filter);
    }

    /**
     * Opens payment only for account types 1 and 3; translator types ignore the click. Prices,
     * discount, order id, password flag and red packet come from the clicked row, and the first
     * argument "2" and the last "" are fixed.
     */
    @Override
    public void onPayClick(View view, int position) {
        curPosition = position;
        if (mUserType.equals("1")) {
            PaymentActivity.start(getActivity(), "2", mUserData.get(position).getOrderPrice() + "", mUserData.get(position).getCostOrderPrice() + "", mUserData.get(position).getDiscount(), mUserData.get(position).getOId() + "", mUserData.get(position).getIsNeedPwdFlag(), mUserData.get(position).getRedPacket(), "");
        } else if (mUserType.equals("2")) {
        } else if (mUserType.equals("3")) {
            PaymentActivity.start(getActivity(), "2", mEnterUserData.get(position).getOrderPrice() + "", mEnterUserData.get(position).getCostOrderPrice() + "", mEnterUserData.get(position).getDiscount(), mEnterUserData.get(position).getOId() + "", mEnterUserData.get(position).getIsNeedPwdFlag(), mEnterUserData.get(position).getRedPacket(), "");
        } else if (mUserType.equals("4")) {
        }
    }

    /**
     * Rating starts in two steps: the type and order id are recorded here, then the phrase list is
     * fetched. commonSuccess opens the popup once the phrases arrive.
     */
    @Override
    public void onAssessClick(View view, int position) {
        curPosition = position;
        if (mUserType.equals("1")) {
            mPJType = "5";
            mTaskOid = mUserData.get(curPosition).getOId();
            mCommonPresenter.common();
        } else if (mUserType.equals("2")) {
            mPJType = "6";
            mTaskOid = mTransData.get(curPosition).getOId();
            mCommonPresenter.common();
        } else if (mUserType.equals("3")) {
            mPJType = "5";
            mTaskOid = mEnterUserData.get(curPosition).getOId();
            mCommonPresenter.common();
        } else if (mUserType.equals("4")) {
            mPJType = "6";
            mTaskOid = mEnterTransData.get(curPosition).getOId();
            mCommonPresenter.common();
        }
    }

    /**
     * The row and its order id are stored before the dialog opens, so the confirmed delete and its
     * callback refer to the same row.
     */
    @Override
    public void onDeleteClick(View view, int position) {
        curPosition = position;
        if (mUserType.equals("1")) {
            mTaskOid = mUserData.get(curPosition).getOId();
        } else if (mUserType.equals("2")) {
            mTaskOid = mTransData.get(curPosition).getOId();
        } else if (mUserType.equals("3")) {
            mTaskOid = mEnterUserData.get(curPosition).getOId();
        } else if (mUserType.equals("4")) {
            mTaskOid = mEnterTransData.get(curPosition).getOId();
        }
        showDeleteDialog();
    }

    /**
     * Confirm sends the delete and shows a clear-mask progress HUD, which deleteOrderSuccess
     * dismisses. Cancel only closes the dialog.
     */
    private void showDeleteDialog() {
        final MyDialog myDialog = new MyDialog(getActivity());
        myDialog.setCancel(getString(R.string.qiehuan_quxiao));
        myDialog.setSure(getString(R.string.app_ok));
        myDialog.setMessage(getString(R.string.is_sure_delete_order));
        myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                myDialog.dialog.dismiss();

            }
        });
        myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {

            @Override
            public void ok() {
                mPresenter.deleteOrder();
                SVProgressHUD.showWithMaskType(getActivity(), SVProgressHUD.SVProgressHUDMaskType.Clear);
                myDialog.dialog.dismiss();
            }
        });
        myDialog.dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerBroadCast in initData.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(paySuccessReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The delayed loads and presenter callbacks can run after this point, so they check
        // mListView for null.
        ButterKnife.unbind(this);
    }

    @Override
    public String getPayStatus() {
        return mPayStatus;
    }

    @Override
    public String getTaskTid() {
        return null;
    }

    /**
     * Both this and getOtherId report the signed-in account's id.
     */
    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getOtherId() {
        return mUserId;
    }

    /**
     * Sent as decimal text, so page 2 is "2".
     */
    @Override
    public String getIndex() {
        return String.valueOf(mIndex);
    }

    /**
     * The page size comes from a shared constant, so each fetched page holds at most that many
     * rows.
     */
    @Override
    public String getNumber() {
        return String.valueOf(BaseConstants.PAGES_DISPLAY_MAX_NUMBER);
    }

    @Override
    public String getContent() {
        return mStarContent;
    }

    @Override
    public String getStar() {
        return String.valueOf(mStar);
    }

    @Override
    public String getType() {
        return mPJType;
    }

    /**
     * The stored order id as decimal text, e.g. 1024 becomes "1024".
     */
    @Override
    public String getOrderId() {
        return String.valueOf(mTaskOid);
    }

    @Override
    public void taskIdInfoSuccess(TaskDetailBean result) {

    }

    @Override
    public void orderIdInfoSuccess(OrderDetailBean result) {

    }

    /**
     * Returns early if the activity is finishing, then stops the refresh indicator. On code 0 it
     * replaces the list for page 0 or appends for later pages. On any other code it steps mIndex
     * back and shows the server text. Example: a pull-up moves mIndex from 1 to 2; an error
     * response returns it to 1, so the next pull-up asks for page 2 again.
     */
    @Override
    public void personalUserOrderSuccess(PersonalUserOrderBean result) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            if (mIndex == 0) {
                mUserData.clear();
            }
            mUserData.addAll(result.getData().getMyOrderList());
            mUserAdapter.notifyDataSetChanged();
        } else {
            if (mIndex > 0) {
                mIndex--;
            }
            ToastUtils.showShort(getActivity(), result.getText());
        }
        // Checked after both branches, so an empty first page or a failed first load both show the
        // empty message.
        if (mUserData.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Same steps as personalUserOrderSuccess, for the translator list.
     */
    @Override
    public void translatorOrderSuccess(TranslatorOrderBean result) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            if (mIndex == 0) {
                mTransData.clear();
            }
            mTransData.addAll(result.getData().getTransOrderList());
            mTransAdapter.notifyDataSetChanged();
        } else {
            if (mIndex > 0) {
                mIndex--;
            }
            ToastUtils.showShort(getActivity(), result.getText());
        }
        if (mTransData.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Same steps as personalUserOrderSuccess, for the enterprise user list.
     */
    @Override
    public void enterpriseUserOrderSuccess(EnterpriseUserOrderBean result) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            if (mIndex == 0) {
                mEnterUserData.clear();
            }
            mEnterUserData.addAll(result.getData().getAdminOrderList());
            mEnterUserAdapter.notifyDataSetChanged();
        } else {
            if (mIndex > 0) {
                mIndex--;
            }
            ToastUtils.showShort(getActivity(), result.getText());
        }
        if (mEnterUserData.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Same steps as personalUserOrderSuccess, for the enterprise translator list.
     */
    @Override
    public void enterPriseTranslatorOrderSuccess(EnterpriseTranslatorBean result) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            if (mIndex == 0) {
                mEnterTransData.clear();
            }
            mEnterTransData.addAll(result.getData().getTransAdminOrdersList());
            mEnterTransAdapter.notifyDataSetChanged();
        } else {
            if (mIndex > 0) {
                mIndex--;
            }
            ToastUtils.showShort(getActivity(), result.getText());
        }
        if (mEnterTransData.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void noFinishOrderSuccess(NoFinishOrderBean result) {

    }

    /**
     * Dismisses the progress HUD from the delete dialog. On success it removes the row at
     * curPosition locally instead of reloading; otherwise it shows the server text.
     */
    @Override
    public void deleteOrderSuccess(DeleteOrderBean result) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (SVProgressHUD.isShowing(getActivity())) {
            SVProgressHUD.dismiss(getActivity());
        }
        if (result.getCode() == 0) {
            if (mUserType.equals("1")) {
                mUserData.remove(curPosition);
                mUserAdapter.notifyDataSetChanged();
            } else if (mUserType.equals("2")) {
                mTransData.remove(curPosition);
                mTransAdapter.notifyDataSetChanged();
            } else if (mUserType.equals("3")) {
                mEnterUserData.remove(curPosition);
                mEnterUserAdapter.notifyDataSetChanged();
            } else if (mUserType.equals("4")) {
                mEnterTransData.remove(curPosition);
                mEnterTransAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showShort(getActivity(), result.getText());
        }
    }

    /**
     * On success it replaces the phrase list and opens the rating popup. On any other code it
     * shows the server text in an error HUD and opens no popup.
     */
    @Override
    public void commonSuccess(CommonBean result) {
        if (result.getCode() == 0) {
            mEvaluates.clear();
            mEvaluates.addAll(result.getData().getDictsList());
            showEvaluatePopupWindow();
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The list counts the pull-to-refresh header as position 0, so clicked position 1 maps to
        // data row 0.
        curPosition = position - 1;
        // Opens the order details with the row's order id as text under "oId".
        Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
        if (mUserType.equals("1")) { //普通用户
            intent.putExtra("oId", String.valueOf(mUserData.get(curPosition).getOId()));
        } else if (mUserType.equals("2")) {  //译员
            intent.putExtra("oId", String.valueOf(mTransData.get(curPosition).getOId()));
        } else if (mUserType.equals("3")) {  //企业用户
            intent.putExtra("oId", String.valueOf(mEnterUserData.get(curPosition).getOId()));
        } else if (mUserType.equals("4")) {  //企业译员
            intent.putExtra("oId", String.valueOf(mEnterTransData.get(curPosition).getOId()));
        }
        startActivity(intent);
    }

    /**
     * Dismisses the progress HUD from the commit button and shows the server text. On code 0 it
     * also marks the rated row's isAssess as "1" and redraws the list.
     */
    @Override
    public void userEvaluationSuccess(UserEvaluationBean result) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (SVProgressHUD.isShowing(getActivity())) {
            SVProgressHUD.dismiss(getActivity());
        }
        if (result.getCode() == 0) {
            ToastUtils.showShort(getActivity(), result.getText());
            if (mUserType.equals("1")) {
                mUserData.get(curPosition).setIsAssess("1");
                mUserAdapter.notifyDataSetChanged();
            } else if (mUserType.equals("2")) {
                mTransData.get(curPosition).setIsAssess("1");
                mTransAdapter.notifyDataSetChanged();
            } else if (mUserType.equals("3")) {
                mEnterUserData.get(curPosition).setIsAssess("1");
                mEnterUserAdapter.notifyDataSetChanged();
            } else if (mUserType.equals("4")) {
                mEnterTransData.get(curPosition).setIsAssess("1");
                mEnterTransAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showShort(getActivity(), result.getText());
        }
    }

    @Override
    public String getTaskIder() {
        return null;
    }

    /**
     * Builds the rating popup from mEvaluates: a title chosen by account type, a rating bar
     * feeding mStar, a grid of checkable phrases and a commit button. It is two thirds of the
     * screen height, e.g. 1280 px on a 1920 px display. It opens at the bottom and dims the window
     * to half alpha until dismissed.
     */
    private void showEvaluatePopupWindow() {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window_evaluate, null);
        TextView tvTitle = popView.findViewById(R.id.tv_title);
        RatingBar ratingBar = popView.findViewById(R.id.ratingBar);
        GridView gvEvaluationContent = popView.findViewById(R.id.gv_evaluation_content);
        Button btnCommit = popView.findViewById(R.id.btn_commit);
        final WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        //窗口的高度
        int height = wm.getDefaultDisplay().getHeight();
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, height * 2 / 3);
        mPopWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        // Focusable so the popup receives touches and key events while shown.
        mPopWindow.setFocusable(true);
        if (mUserType.equals("1") || mUserType.equals("3")) {
            tvTitle.setText(R.string.popp_tishi);
        } else {   //译员
            tvTitle.setText(R.string.popp_fanyiguan);
        }
        mPJAdapter = new EvaluateAdapter(getActivity(), mEvaluates, R.layout.item_evaluate);
        mStar = 0;
        // Clears each phrase bean's selected flag before the adapter uses the list.
        for (int i = 0; i < mEvaluates.size(); i++) {
            mEvaluates.get(i).setSelected(false);
        }
        gvEvaluationContent.setAdapter(mPJAdapter);
        mPJAdapter.setListener(new EvaluateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_content:
                        // Flips the cell's entry in the adapter's selection map, which the commit
                        // button reads by the same index.
                        if (mPJAdapter.getIsSelected().get(position)) {
                            mPJAdapter.getIsSelected().put(position, false);
                        } else {
                            mPJAdapter.getIsSelected().put(position, true);
                        }
                        mPJAdapter.notifyDataSetChanged();
                        break;

                }
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                // Truncated toward zero, e.g. 3.5 stars becomes 3.
                mStar = (int) rating;
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins checked phrase names in list order with commas; e.g. checked rows 0 and 2
                // named A and C give "A,C". With none checked the string stays empty and commit is
                // refused with a toast.
                mStarContent = "";
                for (int i = 0; i < mEvaluates.size(); i++) {
                    if (mPJAdapter.getIsSelected().get(i)) {
                        if (mStarContent.equals("")) {
                            mStarContent = mEvaluates.get(i).getName();
                        } else {
                            mStarContent = mStarContent + "," + mEvaluates.get(i).getName();
                        }
                    }
                }
                L.e("mContent=" + mStarContent);
                if (TextUtils.isEmpty(mStarContent.trim())) {
                    ToastUtils.showShort(getActivity(), getString(R.string.app_selector_evaluation_content));
                } else {
                    // The popup closes before the request is sent, and its dismiss listener
                    // restores the window alpha.
                    mPopWindow.dismiss();
                    mPresenter.userEvaluation();
                    SVProgressHUD.showWithMaskType(getActivity(), SVProgressHUD.SVProgressHUDMaskType.Clear);
                }
            }
        });
        // 要为popWindow设置一个背景才有效
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));

        mPopWindow.setBackgroundDrawable(dw);

        setBackgroundAlpha(0.5f);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // Anchored to the fragment's root layout, so that view must still be bound when the popup
        // opens.
        mPopWindow.showAtLocation(mRltOrderFragment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it while the popup shows, and 1
        // restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Reloads page 0 only for the pay-success action it was registered for.
     */
    private class PaySuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.syl.payment.pay.success.order")) {
                initRefresh();
            }
        }
    }

    /**
     * Ends the refresh indicator, steps a failed pull-up's page back and logs. The list keeps its
     * current rows.
     */
    @Override
    public void onFailure(String failedMessage) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // mIndex is stepped back only while a refresh is in progress; e.g. a failed pull-up from
        // page 2 returns mIndex to 1.
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
            if (mIndex > 0) {
                mIndex--;
            }
        }
        L.e(failedMessage);
    }
}
