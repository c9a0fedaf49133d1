/*
 * A form for sending a task: the user picks a source and a target language, types a title, content
 * and price, picks a time from a bottom popup, attaches up to nine photos, may name a translator
 * through RemindActivity, and then submits. The photos live in mImages together with a placeholder
 * entry, BaseConstants.MINE_GIVEN, which acts as the grid's add slot; the paths that edit the list
 * put it back at the end unless nine photos fill the grid. On submit the fields are checked, then
 * the task is either sent directly or its images are uploaded first, and uploadTaskImgSuccess
 * chains on to uploadTaskMessage. SendTaskPresenter reaches the form through the ISendTaskView
 * getters. The language list is fetched through CommonPresenter on the first language tap and then
 * cached in mLanguages.
 */
package com.example.swp.suiyiliao.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.SendLanguageAdapter;
import com.example.swp.suiyiliao.adapter.TaskPictureAdapter;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.bean.ServicedTrans;
import com.example.swp.suiyiliao.bean.TaskImagesBean;
import com.example.swp.suiyiliao.bean.TaskSendBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.MyGridView;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.iviews.ISendTaskView;
import com.example.swp.suiyiliao.library.pickerview.PickerScrollView;
import com.example.swp.suiyiliao.library.pickerview.Pickers;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.presenter.SendTaskPresenter;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.EdittextUtils;
import com.example.swp.suiyiliao.utils.KeyBoardUtils;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class SendTaskActivity extends BaseAppCompatActivity implements ICommonView, ISendTaskView {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @Bind(R.id.tv_left_language)
    TextView mTvLeftLanguage;
    @Bind(R.id.rlt_left_language)
    RelativeLayout mRltLeftLanguage;
    @Bind(R.id.iv_exchange)
    ImageView mIvExchange;
    @Bind(R.id.tv_right_language)
    TextView mTvRightLanguage;
    @Bind(R.id.rlt_right_language)
    RelativeLayout mRltRightLanguage;
    @Bind(R.id.et_title)
    EditText mEtTitle;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_word_number)
    TextView mTvWordNumber;
    @Bind(R.id.gv_picture)
    MyGridView mGvPicture;
    @Bind(R.id.tv)
    TextView mTv;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.rlt_time)
    RelativeLayout mRltTime;
    @Bind(R.id.et_price)
    EditText mEtPrice;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.rlt_price)
    RelativeLayout mRltPrice;
    @Bind(R.id.tv_remind_name)
    TextView mTvRemindName;
    @Bind(R.id.llt_remind)
    LinearLayout mLltRemind;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * Entries for the hour column of the time popup, built once in showTimeSelector.
     */
    private List<Pickers> mHours;
    /**
     * Entries for the day column of the time popup, filled in parallel with mHours.
     */
    private List<Pickers> mDays;
    /**
     * Time popup created once in showTimeSelector and reused on every tap of rlt_time.
     */
    private PopupWindow mPopupWindow;
    /**
     * Language list cached after the first successful common() call. While it is empty, a language
     * tap triggers a fetch instead of opening the popup.
     */
    private List<CommonBean.DataBean.DictsListBean> mLanguages;
    /**
     * Tells the language popup's item handler which side to write. It is set by the row tapped
     * just before the popup opens.
     */
    private boolean mIsLeft;
    private String mFormLanguage;
    private String mToLanguage;
    private View mContentView;
    private TaskPictureAdapter mAdapter;
    /**
     * Text of the last hour the picker reported. It is null until onSelect fires, which time()
     * treats as no selection.
     */
    private String mHour;
    private String mDay;
    private SendTaskPresenter mPresenter;
    private String mUserId;
    private String mNickname;
    /**
     * Photo paths shown in the grid, plus the placeholder while fewer than nine photos are held.
     */
    private ArrayList<String> mImages;
    /**
     * Grid position last tapped. It is kept in a field so that selectImage can still use it after
     * the asynchronous permission result.
     */
    private int mPos;
    private CommonPresenter mCommonPresenter;
    private String mFromLanguageId;
    private String mToLanguageId;
    /**
     * Full-size and thumbnail URLs are filled by uploadTaskImgSuccess. They stay null when the
     * task is sent without images.
     */
    private String mUrl;
    private String mSmallUrl;
    /**
     * Account id returned by RemindActivity. It stays null unless a translator was picked.
     */
    private String mYXAccId;

    private static final int REQUEST_CAMERA_CODE = 102;
    private static final int REQUEST_PREVIEW_CODE = 103;
    /**
     * Request code for RemindActivity. onActivityResult also uses it to skip the placeholder
     * restore when that screen is cancelled.
     */
    private static final int TRANSLATEED_PERSION = 104;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_task;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.send_tasks);
        EdittextUtils.setEtFilter(this, mEtTitle);
        EdittextUtils.setEtFilter(this, mEtContent);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call, so any code that reads them must run after
        // it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListeners() {

        // Tapping a grid cell needs storage access. Without it, storage and camera are requested
        // together and the pick continues in onRequestPermissionsResult, using mPos.
        mGvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPos = position;
                if (ContextCompat.checkSelfPermission(SendTaskActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SendTaskActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0x01);
                } else {
                    selectImage(mPos);
                }
            }
        });

        // mAdapter is only assigned in initData, so this line needs initData to have run first.
        mAdapter.setOnItemDeleteClickListener(new TaskPictureAdapter.ItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.iv_delete:
                        // Drops the placeholder before deleting the photo and then appends it at
                        // the end again. Because the placeholder sits last, photo positions do not
                        // shift: for [a, b, P], deleting 0 gives [a, b], then [b], then [b, P].
                        for (int i = 0; i < mImages.size(); i++) {
                            if (mImages.get(i).equals(BaseConstants.MINE_GIVEN)) {
                                mImages.remove(i);
                            }
                        }
                        mImages.remove(position);
                        mImages.add(BaseConstants.MINE_GIVEN);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Caps the title length by cutting the overflow just past the insertion point. For
        // example, with a limit of 20, 18 characters already present and 5 pasted at index 18, the
        // cut runs from 18+20-18=20 to the cursor at 23, which leaves 20.
        mEtTitle.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int insertCur;
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the length before the edit; afterTextChanged uses it to know how much
                // room there was. The parameter named before in onTextChanged shadows this field
                // and does not change it.
                before = mEtTitle.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                insertCur = start;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int editEnd = mEtTitle.getSelectionEnd();
                if (temp.length() > BaseConstants.TASK_TITLE_MAX_WORDS) {
                    s.delete(insertCur + BaseConstants.TASK_TITLE_MAX_WORDS - before, editEnd);
                    // setTextKeepState writes the trimmed text back while keeping the cursor and
                    // selection state.
                    mEtTitle.setTextKeepState(s);
                }
                int len = s.toString().length();
                // When the limit is reached (and not only when it is exceeded), the user is warned
                // and the keyboard is hidden.
                if (len >= BaseConstants.TASK_TITLE_MAX_WORDS) {
                    ToastUtils.showShort(SendTaskActivity.this, getString(R.string.words_reach_max_limit));
                    KeyBoardUtils.hideInputForce(SendTaskActivity.this);
                }
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int insertCur;
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = mEtContent.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows s.length() before afterTextChanged trims, so a paste past the
                // limit can briefly show the larger count.
                mTvWordNumber.setText("(" + s.length() + "/200字)");
                temp = s;
                insertCur = start;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int editEnd = mEtContent.getSelectionEnd();
                // Uses the same truncation arithmetic as the title, with the content limit and no
                // toast.
                if (temp.length() > BaseConstants.TASK_CONTENT_MAX_WORDS) {
                    s.delete(insertCur + BaseConstants.TASK_CONTENT_MAX_WORDS - before, editEnd);
                    mEtContent.setTextKeepState(s);
                }
            }
        });

        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // A lone "0" is wiped at once, so the field cannot hold just zero. "05" is kept,
                // because only a one-character "0" matches.
                if (text.length() == 1 && text.equals("0")) {
                    s.clear();
                } else if (TextUtils.isEmpty(text)) {
                    mTvPrice.setText("");
                } else {
                    // Repeats the typed amount in the label next to the field, followed by the
                    // app_talk_money string.
                    mTvPrice.setText(" 元  =  " + text + getString(R.string.app_talk_money));
                }

            }
        });
    }

    @Override
    protected void initData() {

        // Both presenters get this activity as their view, so their callbacks come back to the
        // ICommonView and ISendTaskView methods below.
        mPresenter = new SendTaskPresenter(this);
        mPresenter.attachView(this);
        mCommonPresenter = new CommonPresenter(this);
        mCommonPresenter.attachView(this);

        // A missing preference gives an empty string, not null, for the user id and nickname.
        mUserId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        mNickname = SharedPreferencesHelper.getPrefString(this, "nickName", "");

        mLanguages = new ArrayList<>();
        mImages = new ArrayList<>();
        // The list starts with just the placeholder, so the grid first shows only the add slot.
        mImages.add(BaseConstants.MINE_GIVEN);
        mAdapter = new TaskPictureAdapter(this, mImages, R.layout.item_send_task_picture);
        mGvPicture.setAdapter(mAdapter);
        // The default pair has ids "1" and "2" with the Chinese and English names. These are used
        // until the user picks or swaps.
        mFromLanguageId = "1";
        mToLanguageId = "2";
        mFormLanguage = getString(R.string.app_language_chinese);
        mToLanguage = getString(R.string.app_language_english);

        // Builds the time popup now, so that rlt_time can show it without creating it again.
        showTimeSelector();
    }

    @OnClick({R.id.iv_back, R.id.rlt_left_language, R.id.iv_exchange, R.id.rlt_right_language, R.id.rlt_time, R.id.rlt_price, R.id.llt_remind, R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlt_left_language:
                mIsLeft = true;
                // On the first tap nothing is cached, so common() is called and commonSuccess
                // opens the popup once the list arrives.
                if (mLanguages == null || mLanguages.size() <= 0) {
                    mCommonPresenter.common();
                } else {
                    showPopupWindow(mRltLeftLanguage);
                }
                break;
            case R.id.rlt_right_language:
                mIsLeft = false;
                if (mLanguages == null || mLanguages.size() <= 0) {
                    mCommonPresenter.common();
                } else {
                    showPopupWindow(mRltLeftLanguage);
                }
                break;
            case R.id.iv_exchange:
                // Swaps the ids and the display names together so they stay paired, then refreshes
                // both labels.
                String middleId = mFromLanguageId;
                mFromLanguageId = mToLanguageId;
                mToLanguageId = middleId;
                String middleLanguage = mToLanguage;
                mToLanguage = mFormLanguage;
                mFormLanguage = middleLanguage;
                mTvLeftLanguage.setText(mFormLanguage);
                mTvRightLanguage.setText(mToLanguage);
                break;
            case R.id.rlt_time:
                // Shows the reused time popup at the bottom and dims the window. The popup's
                // dismiss listener restores the brightness.
                mPopupWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
                break;
            case R.id.rlt_price:
                mEtPrice.requestFocus();
                mEtPrice.setSelection(mEtPrice.getText().length());
                // Moves the cursor to the end of the price field and raises the keyboard there.
                KeyBoardUtils.setIMM(this, mEtPrice, true);
                break;
            case R.id.llt_remind:
                Intent intent = new Intent(this, RemindActivity.class);
                // The chosen translator comes back in onActivityResult under TRANSLATEED_PERSION.
                startActivityForResult(intent, TRANSLATEED_PERSION);
                break;
            case R.id.btn_commit:
                // Checks title, content, time and price in that order. The first failing check
                // shows its toast and stops the submit.
                if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
                    ToastUtils.showShort(this, getString(R.string.title_not_allow_empty));
                    return;
                }
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    ToastUtils.showShort(this, getString(R.string.context_not_empty));
                    return;
                }
                if (TextUtils.isEmpty(mTvTime.getText().toString().trim())) {
                    ToastUtils.showShort(this, getString(R.string.time_not_allow_empty));
                    return;
                }
                if (TextUtils.isEmpty(mEtPrice.getText().toString().trim())) {
                    ToastUtils.showShort(this, getString(R.string.price_not_allow_empty));
                    return;
                }
                // A price of 4 or less is refused: "4" is rejected, "4.5" passes.
                double price = Double.valueOf(mEtPrice.getText().toString().trim());
                if (price <= 4) {
                    ToastUtils.showShort(this, getString(R.string.price_is_low));
                    return;
                }
                // The progress HUD stays up until uploadTaskMessageSuccess, a failed
                // uploadTaskImgSuccess, or onFailure dismisses it.
                SVProgressHUD.showWithStatus(this, getString(R.string.task_submission));
                // With at most one entry, the list is taken as holding no photos and the task
                // message is sent at once. Otherwise the images go first, and uploadTaskImgSuccess
                // sends the message with the returned URLs.
                if (mImages == null || mImages.size() <= 1) {
                    mPresenter.uploadTaskMessage();
                } else {
                    mPresenter.uploadTaskImg();
                }
                break;
        }
    }


    /**
     * 时间选择器
     */
    private void showTimeSelector() {
        // Each Pickers pairs DayContent[i] with DayId[i], and the loop runs over DayId's length,
        // so the content arrays must be at least as long as the id arrays.
        mDays = new ArrayList<Pickers>();
        mHours = new ArrayList<Pickers>();
        for (int i = 0; i < BaseConstants.DayId.length; i++) {
            mDays.add(new Pickers(BaseConstants.DayContent[i], BaseConstants.DayId[i]));
        }
        for (int i = 0; i < BaseConstants.TimeId.length; i++) {
            mHours.add(new Pickers(BaseConstants.TimeContent[i], BaseConstants.TimeId[i]));
        }
        mContentView = LayoutInflater.from(this).inflate(R.layout.item_time_layout,
                null);
        mPopupWindow = new PopupWindow(mContentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        PickerScrollView psvLeft = (PickerScrollView) mContentView.findViewById(R.id.psv_left);
        PickerScrollView psvRight = (PickerScrollView) mContentView.findViewById(R.id.psv_right);
        Button btnCancel = (Button) mContentView.findViewById(R.id.btn_cancel);
        Button btnSure = (Button) mContentView.findViewById(R.id.btn_sure);
        // Each picker only stores the text of its latest selection. The time label is built when
        // the sure button is pressed.
        psvLeft.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                mDay = pickers.getShowConetnt();
                L.e("mDay=" + mDay);
            }
        });

        psvRight.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                mHour = pickers.getShowConetnt();
                L.e("mHour=" + mHour);
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String timeShow = "";
                // Joins the valid parts with a space. If neither part is valid, a toast is shown
                // and timeShow stays "".
                if (time(mDay) && time(mHour)) {
                    timeShow = mDay + " " + mHour;
                } else if (time(mDay)) {
                    timeShow = mDay;
                } else if (time(mHour)) {
                    timeShow = mHour;
                } else {
                    ToastUtils.showShort(SendTaskActivity.this, getString(R.string.time_not_allow_empty));
                }
                // The popup closes in every case. When nothing valid was picked, the empty
                // timeShow clears mTvTime, so a later commit fails the time check.
                mPopupWindow.dismiss();

                // Finds the unit words to colour. For "2 天 3 小时", 天 spans 2..3 and 小时 spans 6..8.
                // A missing unit gives indexOf -1, and the checks below skip it.
                int dayStart = timeShow.indexOf("天");
                int dayEnd = dayStart + "天".length();
                int timeStart = timeShow.indexOf("小时");
                int timeEnd = timeStart + "小时".length();

                SpannableStringBuilder style = new SpannableStringBuilder(timeShow);
                // Only an index greater than 0 is coloured, so a unit at the very start of the
                // text stays uncoloured.
                if (dayStart > 0) {
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), dayStart, dayEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (timeStart > 0) {
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), timeStart, timeEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                mTvTime.setText(style);
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // Loads both columns and pre-selects the first row of each.
        psvLeft.setData(mDays);
        psvRight.setData(mHours);
        psvLeft.setSelected(0);
        psvRight.setSelected(0);
        // A PopupWindow needs a background for outside taps to dismiss it on older platform
        // releases, so a fully transparent drawable is set.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    // 时间不为空且不为 0 时有效
    private Boolean time(String time) {

        // A time part counts as valid unless it is null or empty, or exactly "0 小时" or "0 天". Any
        // other spelling of zero passes.
        if (TextUtils.isEmpty(time)) {
            return false;
        } else if (time.equals("0 小时")) {
            return false;
        } else if (time.equals("0 天")) {
            return false;
        }

        return true;
    }

    private void showPopupWindow(View v) {
        // Builds a new language popup on each call. It lists mLanguages and closes when its title
        // view is tapped or a language is chosen.
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_language_sendtask, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        ListView lvLanguage = (ListView) contentView.findViewById(R.id.lv_language);
        View title = contentView.findViewById(R.id.view_title);

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        SendLanguageAdapter languageAdapter = new SendLanguageAdapter(this, mLanguages, R.layout.item_contact_language);
        lvLanguage.setAdapter(languageAdapter);


        lvLanguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the tapped language to the left or right side according to mIsLeft. It
                // uses the Chinese name when WorldUtils reports Chinese and the English name
                // otherwise, and stores the numeric id as a string.
                if (mIsLeft) {
                    if (WorldUtils.getInstance().isZh()) {
                        mFormLanguage = mLanguages.get(position).getName();
                        mTvLeftLanguage.setText(mFormLanguage);
                    } else {
                        mFormLanguage = mLanguages.get(position).getName_en();
                        mTvLeftLanguage.setText(mFormLanguage);
                    }
                    mFromLanguageId = String.valueOf(mLanguages.get(position).getId());

                } else {
                    if (WorldUtils.getInstance().isZh()) {
                        mToLanguage = mLanguages.get(position).getName();
                        mTvRightLanguage.setText(mToLanguage);
                    } else {
                        mToLanguage = mLanguages.get(position).getName_en();
                        mTvRightLanguage.setText(mToLanguage);
                    }
                    mToLanguageId = String.valueOf(mLanguages.get(position).getId());


                }

                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling.
                return false;
            }
        });
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // On API 24 only, the popup is placed by hand just below the anchor, at the anchor's
        // screen y plus its height. Every other level uses showAsDropDown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1] + v.getHeight());
        } else {
            popupWindow.showAsDropDown(v);
        }

        setBackgroundAlpha(0.5f);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5 dims it behind a popup, and 1 restores
        // it on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    private void selectImage(int pos) {

        // The placeholder is taken out before the list goes to the picker or the preview, so it is
        // never passed as a photo path. It is added back when the result arrives.
        if (mImages.get(pos).equals(BaseConstants.MINE_GIVEN)) {
            mImages.remove(BaseConstants.MINE_GIVEN);
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(true); // 是否显示拍照
            // The limit of nine matches the size checks in onActivityResult, which leave out the
            // placeholder once nine photos are held.
            intent.setMaxTotal(9); // 最多选择照片数量
            intent.setSelectedPaths(mImages); // 已选中的照片地址， 用于回显选中状态
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else {
            mImages.remove(BaseConstants.MINE_GIVEN);
            PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
            // pos is still valid after the placeholder is removed, because the placeholder sits
            // after every photo.
            intent.setCurrentItem(pos);
            intent.setPhotoPaths(mImages);
            startActivityForResult(intent, REQUEST_PREVIEW_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0x01:

                // Only the first result, storage, decides whether to go on. Camera is requested
                // too but is not checked here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectImage(mPos);
                } else {
                    ToastUtils.showShort(SendTaskActivity.this, getString(R.string.you_are_not_authorize_you_need_go_to_authorize));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview only gets the placeholder back. On RESULT_OK the code
        // reads data without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE: {
                    // The picker returns the full selection, so the list is rebuilt from it and
                    // not merged.
                    ArrayList<String> pictures = data.getStringArrayListExtra("select_result");
                    mImages.clear();
                    for (int i = 0; i < pictures.size(); i++) {
                        mImages.add(pictures.get(i));
                        L.e("picture=" + pictures.get(i));
                    }

                    // With fewer than nine photos the add slot returns: three picked photos give
                    // four entries.
                    if (mImages.size() != 9) {
                        mImages.add(BaseConstants.MINE_GIVEN);
                    }

                    mAdapter.notifyDataSetChanged();

                    break;
                }
                case REQUEST_PREVIEW_CODE: {
                    ArrayList<String> picture = data.getStringArrayListExtra("preview_result");

                    mImages.clear();
                    for (int i = 0; i < picture.size(); i++) {
                        mImages.add(picture.get(i));

                    }

                    if (mImages.size() != 9) {
                        mImages.add(BaseConstants.MINE_GIVEN);
                    }


                    mAdapter.notifyDataSetChanged();
                    break;

                }
                case TRANSLATEED_PERSION: {
                    // Stores the chosen translator's id for getYXAccId and shows the name in the
                    // remind row.
                    mYXAccId = data.getStringExtra("translate_id");
                    mTvRemindName.setText(data.getStringExtra("translate_name"));
                    break;
                }
            }
        } else if (requestCode != TRANSLATEED_PERSION && mImages.size() < 9 && !mImages.contains(BaseConstants.MINE_GIVEN)) {
            mImages.add(BaseConstants.MINE_GIVEN);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getType() {
        return "1";

    }

    @Override
    public void commonSuccess(CommonBean result) {
        // Code 0 means success. The fetched languages are appended to the cache and the popup
        // opens below the left row.
        if (result.getCode() == 0) {
            mLanguages.addAll(result.getData().getDictsList());
            showPopupWindow(mRltLeftLanguage);
        } else {
            ToastUtils.showShort(SendTaskActivity.this, result.getText());
        }

    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    /**
     * The pictures without the placeholder, which stays in mImages.
     */
    @Override
    public List<String> getTaskImageFile() {
        List<String> files = new ArrayList<>(mImages);
        files.remove(BaseConstants.MINE_GIVEN);
        return files;
    }

    @Override
    public String getNickname() {
        return mNickname;
    }

    @Override
    public String getTaskTitle() {
        // Title and content are sent trimmed, the same way the commit checks tested them.
        return mEtTitle.getText().toString().trim();
    }

    @Override
    public String getContent() {
        return mEtContent.getText().toString().trim();
    }


    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getSmallUrl() {
        return mSmallUrl;
    }

    @Override
    public String getPrice() {
        return mEtPrice.getText().toString();
    }

    @Override
    public String getTime() {
        // Removes every space from the time label: "2 天 3 小时" is sent as "2天3小时".
        return mTvTime.getText().toString().trim().replace(" ", "");
    }

    @Override
    public String getFromId() {
        return mFromLanguageId;
    }

    @Override
    public String getToId() {
        return mToLanguageId;
    }

    @Override
    public String getYXAccId() {
        return mYXAccId;
    }

    @Override
    public void remindTaskSuccess(ServicedTrans result) {

    }

    @Override
    public void uploadTaskImgSuccess(TaskImagesBean result) {
        // On success, keeps both image URLs for the getters and then sends the task message. On an
        // error code, the HUD is dismissed and the server text is shown.
        if (result.getCode() == 0) {
            mUrl = result.getData().getPubUrl();
            mSmallUrl = result.getData().getPubUrl_slt();
            mPresenter.uploadTaskMessage();

        } else {
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(SendTaskActivity.this, result.getText());
        }
    }

    @Override
    public void uploadTaskMessageSuccess(TaskSendBean result) {

        // The HUD is dismissed before the result is checked, so it closes whether the task was
        // accepted or refused.
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            // Hands the prepay order fields from the response to PaymentActivity.
            PaymentActivity.start(this, "3", result.getData().getPrePayOrderInfo().getOrderPrice(), result.getData().getPrePayOrderInfo().getCostOrderPrice() + "", result.getData().getPrePayOrderInfo().getDiscount(), result.getData().getPrePayOrderInfo().getOId() + "", result.getData().getPrePayOrderInfo().getIsNeedPwdFlag(), result.getData().getPrePayOrderInfo().getRedPacket(), "");
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Skips the HUD and toast when the activity is already finishing, so no UI is touched on a
        // closing screen.
        if (!isFinishing()) {
            SVProgressHUD.dismiss(this);
            L.e(failedMessage);
            ToastUtils.showShort(SendTaskActivity.this, getString(R.string.network_is_unavailable_please_check_the_network_connection));
        }
    }


}
