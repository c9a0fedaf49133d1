/*
 * Shows a paged, searchable, pull-to-refresh list of rooms for one area, and lets the user open a
 * room that still has free places or go create a new one. initData attaches a ShowPresenter and
 * starts the first query; the IShowView getters supply the area id from the "rType" extra, the
 * trimmed search text, the page index mIndex and the page size, and results come back in
 * queryRoomSuccess or onFailure. mIndex is shared state: pull-down and every search edit reset it
 * to 0, pull-up advances it, and both result handlers step it back when a later page fails. A
 * background thread posts one tick per second to a main-thread Handler, which grows timeCurrent
 * and hands it to the adapter until onDestroy sets mDestroyed.
 */
package com.example.swp.suiyiliao.view.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.CompereAdapter;
import com.example.swp.suiyiliao.bean.AllCourseBean;
import com.example.swp.suiyiliao.bean.CarouselPictureBean;
import com.example.swp.suiyiliao.bean.CountryCourseBean;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.CreateRoomBean;
import com.example.swp.suiyiliao.bean.QueryRoomBean;
import com.example.swp.suiyiliao.bean.ShowBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IShowView;
import com.example.swp.suiyiliao.presenter.ShowPresenter;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * OnRefreshListener2 gives separate pull-down and pull-up callbacks, which the paging logic needs;
 * IShowView is the callback side for the presenter.
 */
public class NewestHottestTopicActivity extends BaseAppCompatActivity implements PullToRefreshBase.OnRefreshListener2, IShowView {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_clear)
    ImageView mIvClear;
    @Bind(R.id.flt)
    FrameLayout mFlt;
    @Bind(R.id.llt_title)
    LinearLayout mLltTitle;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @Bind(R.id.lv_room)
    PullToRefreshListView mLvRoom;
    @Bind(R.id.activity_newest_hottest_topic)
    RelativeLayout mActivityNewestHottestTopic;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * Backing list shared with the adapter: replaced on a page-0 result, appended to on later
     * pages, and shown only after notifyDataSetChanged.
     */
    private List<QueryRoomBean.DataBean.RoomListBean> mData;

    private CompereAdapter mAdapter;
    private ShowPresenter mPresenter;
    /**
     * Integer "rType" extra kept as a string, "-1" when the extra is missing; used both for
     * queries and for room creation.
     */
    private String mExchangeAreaId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newest_hottest_topic;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mLltTitle.setBackgroundColor(Color.TRANSPARENT);
        mTvTitle.setText(getString(R.string.app_newest_hottest_topic));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.app_want_speak));
        mTvRight.setBackground(getResources().getDrawable(R.drawable.speak_background));
        Drawable drawable = getResources().getDrawable(R.mipmap.microphone);
        // setCompoundDrawables does not size the drawable itself, so the bounds are set here to
        // its minimum size; without them the icon would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvRight.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
        // 条目监听
        mLvRoom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are offset by one from mData (row 1 is mData[0]), as row 0 is taken by the
                // list's header; a room opens only while number < totalNumber, so 4 of 5 opens and
                // 5 of 5 shows the full toast.
                if (mData.get(position - 1).getNumber() < mData.get(position - 1).getTotalNumber()) {
                    // Passes "2", then the room id, name, creation time, face, nickname and owner
                    // user id, all as strings.
                    ShowRoomsActivity.start(NewestHottestTopicActivity.this, "2",
                            String.valueOf(mData.get(position - 1).getRId()), //房间ID
                            mData.get(position - 1).getRName(),
                            mData.get(position - 1).getCreateTime(),
                            mData.get(position - 1).getFace(),
                            mData.get(position - 1).getNickName(),
                            String.valueOf(mData.get(position - 1).getUserId()));//房主用户ID
                } else {
                    ToastUtils.showShort(NewestHottestTopicActivity.this, getString(R.string.room_is_full));
                }
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while there is text to clear.
                if (TextUtils.isEmpty(s)) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the one made by the clear icon, starts again at page 0 and
                // queries, so each keystroke sends a request.
                mIndex = 0;
                mPresenter.queryRoom();
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is created and attached to this view before the delayed first query runs.
        mPresenter = new ShowPresenter(this);
        mPresenter.attachView(this);
        // 设置上拉下拉
        mLvRoom.setMode(PullToRefreshBase.Mode.BOTH);
        mLvRoom.setOnRefreshListener(this);
        mExchangeAreaId = String.valueOf(getIntent().getIntExtra("rType", -1));
        // Starts the tick thread, which runs until onDestroy; its first tick comes a second later,
        // after the adapter below exists.
        new Thread(mRunnable).start();

        mData = new ArrayList<>();
        mAdapter = new CompereAdapter(this, mData, R.layout.item_hot_rooms);
        mLvRoom.setAdapter(mAdapter);
        // The first load waits 300 ms, shows the refresh indicator, then queries page 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLvRoom.setRefreshing(); // 显示刷新状态
                mPresenter.queryRoom();
            }
        }, 300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to the views of the content layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) { // 下拉
        // Reload starts at page 0, so the success handler replaces the list rather than appending.
        mIndex = 0;
        mPresenter.queryRoom();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) { // 上拉
        // Asks for the next page; if it fails, the result handlers step mIndex back so the same
        // page is asked for again.
        mIndex++;
        mPresenter.queryRoom();
    }

    @Override
    public String getAreaId() {
        return mExchangeAreaId;
    }


    @Override
    public String getContent() {
        // Returns the trimmed text, or "" when it is blank: "  abc " gives "abc", "   " gives "".
        return TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? "" : mEtSearch.getText().toString().trim();
    }

    @Override
    public String getIndex() {
        // Zero-based page number, sent as a string.
        return String.valueOf(mIndex);
    }

    @Override
    public String getNumber() {
        // Page size sent with each query.
        return String.valueOf(BaseConstants.PAGES_DISPLAY_MAX_NUMBER);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                CreateRoomsActivity.start(NewestHottestTopicActivity.this, mExchangeAreaId, "1");
                break;
            case R.id.iv_clear:
                mEtSearch.setText("");
                break;
        }
    }

    /**
     * This screen uses only the room-query result; the other presenter callbacks are left empty.
     */
    @Override
    public void showSuccess(ShowBean result) {

    }

    @Override
    public void carouselPictureSuccess(CarouselPictureBean result) {

    }

    @Override
    public void queryRoomSuccess(QueryRoomBean result) {
        // Results that arrive while the activity is finishing are dropped.
        if (!isFinishing()) {
            // Stops the pull-to-refresh spinner on both success and error codes.
            if (null != mLvRoom && mLvRoom.isRefreshing()) {
                mLvRoom.onRefreshComplete();
            }
            if (result.getCode() == 0) {
                // A first-page result replaces the list and restarts timeCurrent at 0, so the
                // adapter times the new data from zero.
                if (mIndex == 0) {
                    mData.clear();
                    timeCurrent = 0;
                }
                // Later pages are appended: with a page size of 10, page 0 gives 10 rows and page
                // 1 gives 20.
                mData.addAll(result.getData().getRoomList());
                mAdapter.notifyDataSetChanged();
            } else {
                // A page that was not loaded is asked for again by the next pull-up.
                if (mIndex > 0) {
                    mIndex--;
                }
                SVProgressHUD.showErrorWithStatus(this, result.getText());
            }
            // The empty text appears whenever the list holds no rooms, after a success or an error
            // code.
            if (null != mTvEmpty) {
                if (null == mData || mData.size() < 1) {
                    mTvEmpty.setVisibility(View.VISIBLE);
                } else {
                    mTvEmpty.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Zero-based page index, changed by refresh, search and failure rollback, and read through
     * getIndex.
     */
    private int mIndex = 0;

    @Override
    public void countryVideoSuccess(CountryVideoBean result) {

    }

    @Override
    public void countryCourseSuccess(CountryCourseBean result) {

    }

    @Override
    public void allCourseSuccess(AllCourseBean result) {

    }

    @Override
    public void createRoomSuccess(CreateRoomBean result) {

    }

    /**
     * These getters belong to other presenter requests; this screen supplies none of them and
     * returns null.
     */
    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getUserId_2() {
        return null;
    }

    @Override
    public String getRoomName() {
        return null;
    }

    @Override
    public String getIds() {
        return null;
    }

    @Override
    public String getRoomType() {
        return null;
    }

    @Override
    public String getRoomInfo() {
        return null;
    }

    @Override
    public String getBackground() {
        return null;
    }

    @Override
    public String getRoomCount() {
        return null;
    }

    /**
     * 每秒递增的计时，用于刷新列表中显示的时间
     */
    private long timeCurrent = 0;
    /**
     * Created on the main thread, so handleMessage runs there; each tick adds 1000 ms and passes
     * the total to the adapter, e.g. three ticks give 3000.
     */
    private Handler handlerTimeCurrent = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            timeCurrent += 1000;
            mAdapter.updateListView(NewestHottestTopicActivity.this, timeCurrent);
        }
    };
    /**
     * volatile so the tick thread sees the flag that the main thread sets in onDestroy.
     */
    private volatile boolean mDestroyed;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
    }

    /**
     * Sends one tick per second until the screen is destroyed. An interrupt is only printed, and
     * the loop keeps going.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is checked only between sleeps, so the thread ends up to a second after
            // destruction.
            while (!mDestroyed) {
                try {
                    Thread.sleep(1000);
                    Message msg = handlerTimeCurrent.obtainMessage();
                    handlerTimeCurrent.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    };

    @Override
    public void onFailure(String failedMessage) {
        // Handled like an error code: stop the spinner and step the page back, e.g. a pull-up from
        // 2 to 3 that fails leaves mIndex at 2.
        if (!isFinishing()) {
            if (null != mLvRoom && mLvRoom.isRefreshing()) {
                mLvRoom.onRefreshComplete();
            }
            if (mIndex > 0) {
                mIndex--;
            }
            L.e("failedMessage=" + failedMessage);
            // Logs the message and reports the network problem to the user.
            NetWorkLinstener.noWorkOrlangTime(NewestHottestTopicActivity.this);
        }
    }
}
