/*
 * Collects a room's name, type, member count and introduction, then asks ShowPresenter to create
 * the room in the area given by the areaId extra. The IShowView getters expose the trimmed form
 * text and the intent ids. They return null for values this screen does not supply. On success,
 * the owner's own profile from shared preferences goes to ShowRoomsActivity and this screen
 * closes. On failure the reply text is shown, and the other IShowView callbacks do nothing here.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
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
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * Creates a room in an exchange area (extra "areaId"); the owner then enters it.
 */
public class CreateRoomsActivity extends BaseAppCompatActivity implements IShowView {
    private EditText mEtRoomName;
    private EditText mEtRoomType;
    private EditText mEtRoomCount;
    private EditText mEtRoomInfo;
    private ShowPresenter mPresenter;

    /**
     * Puts areaId and type into the intent, where getAreaId and getType read them back.
     */
    public static void start(Context context, String areaId, String type) {
        Intent intent = new Intent(context, CreateRoomsActivity.class);
        intent.putExtra("areaId", areaId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_rooms;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.app_create_room);
        mEtRoomName = (EditText) findViewById(R.id.et_room_name);
        mEtRoomType = (EditText) findViewById(R.id.et_room_type);
        mEtRoomCount = (EditText) findViewById(R.id.et_room_count);
        mEtRoomInfo = (EditText) findViewById(R.id.et_room_info);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        mPresenter = new ShowPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No fields are checked here. The request uses whatever the getters return at tap
                // time.
                mPresenter.createRoom();
            }
        });
    }

    @Override
    public void createRoomSuccess(CreateRoomBean result) {
        // Only code 0 opens the room.
        if (result.getCode() == 0) {
            // The new room's id is turned into text and its name comes from the reply. The face,
            // nickname and user id come from preferences, each defaulting to an empty string.
            ShowRoomsActivity.start(this, "1", String.valueOf(result.getData().getRId()), result.getData().getRName(), 0L,
                    SharedPreferencesHelper.getPrefString(this, "userface", ""),
                    SharedPreferencesHelper.getPrefString(this, "nickName", ""), getUserId_2());
            // Closing this screen means going back from the room skips the form.
            finish();
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public String getUserId_2() {
        // Read from preferences on every call, and empty when no user id is stored.
        return SharedPreferencesHelper.getPrefString(this, "userID", "");
    }

    @Override
    public String getAreaId() {
        return getIntent().getStringExtra("areaId");
    }

    @Override
    public String getType() {
        return getIntent().getStringExtra("type");
    }

    @Override
    public String getRoomName() {
        // Trimmed, so a field holding only spaces gives an empty string.
        return mEtRoomName.getText().toString().trim();
    }

    @Override
    public String getRoomType() {
        return mEtRoomType.getText().toString().trim();
    }

    @Override
    public String getRoomInfo() {
        return mEtRoomInfo.getText().toString().trim();
    }

    @Override
    public String getRoomCount() {
        // The count is passed on as typed text. It is not parsed into a number here.
        return mEtRoomCount.getText().toString().trim();
    }

    @Override
    public String getBackground() {
        return null;
    }

    @Override
    public String getIds() {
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
    public String getContent() {
        return null;
    }

    @Override
    public void queryRoomSuccess(QueryRoomBean result) {
    }

    @Override
    public void showSuccess(ShowBean result) {
    }

    @Override
    public void countryCourseSuccess(CountryCourseBean result) {
    }

    @Override
    public void countryVideoSuccess(CountryVideoBean result) {
    }

    @Override
    public void allCourseSuccess(AllCourseBean result) {
    }

    @Override
    public void carouselPictureSuccess(CarouselPictureBean result) {
    }

    @Override
    public void onFailure(String failedMessage) {
        // The network notice appears only while the screen is still open.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
