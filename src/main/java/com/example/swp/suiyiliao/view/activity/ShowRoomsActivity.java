/*
 * Runs a chat-room screen: the creator (type "1") counts as joined at once and only asks isOwner,
 * while anyone else first sends an entry request through addReduceMember, and isOwner follows only
 * if the server accepts. isOwnerSuccess builds the news and speaking adapters, and refresh(),
 * which re-queries members and notices, does nothing until they exist. A one-second tick drives
 * the live clock and calls refresh() every fifth tick. Presenter calls take no arguments, so each
 * action first sets the fields the IShowRoomView getters return, chiefly mTargetAccid, mFlag and
 * mStatus. The invite dialog loads fans and follows through FanFollowPresenter and sends each
 * checked user an IM message carrying the room.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.GalleryAdapter;
import com.example.swp.suiyiliao.adapter.InvitationFanAdapter;
import com.example.swp.suiyiliao.adapter.InvitationFollowAdapter;
import com.example.swp.suiyiliao.adapter.ShowNewsAdapter;
import com.example.swp.suiyiliao.adapter.SpeakingAdapter;
import com.example.swp.suiyiliao.bean.AttentionBean;
import com.example.swp.suiyiliao.bean.FanFollowCountBean;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.bean.FollowListBean;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.bean.IsOwnerBean;
import com.example.swp.suiyiliao.bean.NoticesBean;
import com.example.swp.suiyiliao.bean.QueryRoomMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.RoomStateBean;
import com.example.swp.suiyiliao.bean.UserInfoBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.iviews.IFanFollowView;
import com.example.swp.suiyiliao.iviews.IShowRoomView;
import com.example.swp.suiyiliao.presenter.FanFollowPresenter;
import com.example.swp.suiyiliao.presenter.ShowRoomPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 聊天室: the host, the members, who speaks or applies to, and what happened in the room.
 * type "1": the owner has just created the room; "2": entering it (refused by the server when full).
 */
public class ShowRoomsActivity extends BaseAppCompatActivity implements IShowRoomView, IFanFollowView,
        ShowNewsAdapter.OnItemClickListener, SpeakingAdapter.OnItemClickListener, GalleryAdapter.OnItemClickListener {
    private TextView mTvRight;
    private TextView mTvLiveTime;
    private TextView mTvSpeak;
    private RecyclerView mRvMembers;
    private ListView mLvSpeaking;
    private ListView mLvNews;

    private ShowRoomPresenter mPresenter;
    private GalleryAdapter mGalleryAdapter;
    private ShowNewsAdapter mNewsAdapter;
    private SpeakingAdapter mSpeakingAdapter;
    private FanFollowPresenter mFanFollowPresenter;
    private View mInviteView; // the invitation dialog's content
    private InvitationFanAdapter mFanAdapter;
    private InvitationFollowAdapter mFollowAdapter;
    private final List<QueryRoomMemberBean.DataBean.RoomMemberBean> mMembers = new ArrayList<>();
    private final List<RoomStateBean> mNews = new ArrayList<>();
    private final List<RoomStateBean> mSpeaking = new ArrayList<>();

    private String mRoomId;
    private String mUserId;
    private String mYxAccid;
    private String mTargetAccid; // the member an action is about
    private String mFlag;
    private String mStatus;
    /**
     * Sent through getAddReduce: "1" asks to enter the room, and onBackPressed sets "-1" to ask to
     * leave.
     */
    private String mAddReduce = "1";
    /**
     * This user's speakStatus from the latest member list, or "0" when the user isn't listed; "1",
     * "2" and "5" pick the speak button's text and its action.
     */
    private String mMyStatus = "0";
    /**
     * True once in the room (at once for the creator, after an accepted entry request otherwise);
     * it gates refresh(), decides whether leaving sends a request, and is what getIsExist reports.
     */
    private boolean mJoined;
    private boolean mIsOwner;
    /**
     * Starts from the "createTime" extra and grows by 1000 each tick; the clock shows
     * DateUtils.changeData of this value.
     */
    private long mLiveTime;
    /**
     * Counts ticks so that refresh() runs on every fifth one.
     */
    private int mTicks;
    private final Handler mHandler = new Handler();
    /**
     * Reposts itself every second until onDestroy removes it: ticks 1 to 4 only redraw the clock,
     * tick 5 also calls refresh(), and so on, so polling happens about every five seconds.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mLiveTime += 1000;
            HashMap<String, String> time = DateUtils.changeData(mLiveTime);
            mTvLiveTime.setText(time.get("hour") + ":" + time.get("minute") + ":" + time.get("second"));
            // Pre-increment: the first refresh comes on the fifth tick, about five seconds after
            // initData, not on the first.
            if (++mTicks % 5 == 0) {
                refresh(); // others' doings reach this screen only by asking again
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Packs the extras this screen reads: type and roomId steer initData, rName, nickName and face
     * fill the header, createTime seeds the clock, and userId, face, nickName and rName are copied
     * into invitations.
     */
    public static void start(Context context, String type, String roomId, String rName, long createTime,
                             String face, String nickName, String userId) {
        Intent intent = new Intent(context, ShowRoomsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("roomId", roomId);
        intent.putExtra("rName", rName);
        intent.putExtra("createTime", createTime);
        intent.putExtra("face", face);
        intent.putExtra("nickName", nickName);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_rooms;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvLiveTime = (TextView) findViewById(R.id.tv_live_time);
        mTvSpeak = (TextView) findViewById(R.id.tv_speak);
        mRvMembers = (RecyclerView) findViewById(R.id.rv_members);
        mLvSpeaking = (ListView) findViewById(R.id.lv_speaking);
        mLvNews = (ListView) findViewById(R.id.lv_news);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("rName"));
        ((TextView) findViewById(R.id.tv_host_name)).setText(getIntent().getStringExtra("nickName"));
        Glide.with(this)
                .load(getIntent().getStringExtra("face"))
                .centerCrop()
                .placeholder(R.mipmap.user_header)
                .error(R.mipmap.user_header)
                .into((CircleImageView) findViewById(R.id.civ_host));
        mTvRight.setText(R.string.app_dissolve_room);
        // Members scroll sideways in a single row.
        mRvMembers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        mRoomId = getIntent().getStringExtra("roomId");
        // 0 when the extra is missing, so the clock then counts from DateUtils.changeData(0).
        mLiveTime = getIntent().getLongExtra("createTime", 0L);
        mUserId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        mYxAccid = SharedPreferencesHelper.getPrefString(this, "yx_accid", "");
        mGalleryAdapter = new GalleryAdapter(this, mMembers);
        mGalleryAdapter.setListener(this);
        mRvMembers.setAdapter(mGalleryAdapter);
        mPresenter = new ShowRoomPresenter(this);
        mPresenter.attachView(this);
        mFanFollowPresenter = new FanFollowPresenter(this);
        mFanFollowPresenter.attachView(this);
        // Only the exact string "1" takes the creator path; a missing or other type sends an entry
        // request.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            mJoined = true; // the owner is in the room he created
            mPresenter.isOwner();
        } else {
            // mJoined is still false here, so getIsExist gives "0" and getAddReduce "1", which
            // makes this an entry request; the reply arrives in addReduceMemberSuccess.
            mPresenter.addReduceMember();
        }
        // The clock starts before joining is confirmed; refresh() stays idle until the adapters
        // exist.
        mHandler.postDelayed(mTick, 1000);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.dissolutionRoom();
            }
        });
        findViewById(R.id.tv_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInvitation();
            }
        });
        // Acts on the user's own entry, so the target is the user's own accid; the current status
        // decides between cancelling an application ("1"), ending the speech ("2"), a gagged
        // notice ("5"), or applying with flag "1".
        mTvSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTargetAccid = mYxAccid;
                if ("1".equals(mMyStatus)) {
                    mPresenter.cancelSpeak();
                } else if ("2".equals(mMyStatus)) {
                    mPresenter.hangSpeak();
                } else if ("5".equals(mMyStatus)) {
                    ToastUtils.showShort(ShowRoomsActivity.this, getString(R.string.app_gagged));
                } else {
                    mFlag = "1";
                    mPresenter.speakStatus();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The order matters: mAddReduce becomes "-1" and mJoined is still true when the request is
        // made, so getIsExist reports "1"; clearing mJoined afterwards keeps a second back press
        // from sending another leave request.
        if (mJoined) {
            mAddReduce = "-1";
            mPresenter.addReduceMember();
            mJoined = false;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Without this the tick would keep reposting itself and calling the presenter after the
        // screen is gone.
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }

    private void refresh() {
        // mNewsAdapter is only set in isOwnerSuccess, and both reply handlers notify adapters
        // built there, so polling waits for it.
        if (mJoined && mNewsAdapter != null) {
            mPresenter.queryRoomMember();
            mPresenter.queryNotices();
        }
    }

    @Override
    public void addReduceMemberSuccess(ResultBean result) {
        // The leave request sent from onBackPressed also replies here; the screen is finishing by
        // then, so a code 0 reply doesn't mark the user joined again.
        if (isFinishing()) {
            return;
        }
        // Code 0 accepts the entry; any other code, such as a full room, shows the server text and
        // closes the screen.
        if (result.getCode() == 0) {
            mJoined = true;
            mPresenter.isOwner();
        } else {
            ToastUtils.showShort(this, result.getText());
            finish();
        }
    }

    @Override
    public void isOwnerSuccess(IsOwnerBean result) {
        // On failure the adapters are never built, so refresh() stays idle for the rest of the
        // screen.
        if (result.getCode() != 0) {
            ToastUtils.showShort(this, result.getText());
            return;
        }
        // Only the owner gets the dissolve button and only others get the speak button; both
        // adapters also receive mIsOwner.
        mIsOwner = "1".equals(result.getData().getIsOwner());
        mTvRight.setVisibility(mIsOwner ? View.VISIBLE : View.GONE);
        mTvSpeak.setVisibility(mIsOwner ? View.GONE : View.VISIBLE);
        mNewsAdapter = new ShowNewsAdapter(this, mNews, R.layout.item_show_news, mIsOwner);
        mNewsAdapter.setListener(this);
        mLvNews.setAdapter(mNewsAdapter);
        mSpeakingAdapter = new SpeakingAdapter(this, mSpeaking, R.layout.item_speaking, mIsOwner);
        mSpeakingAdapter.setListener(this);
        mLvSpeaking.setAdapter(mSpeakingAdapter);
        // First fill right away rather than waiting for the fifth tick.
        refresh();
    }

    @Override
    public void queryRoomMemberSuccess(QueryRoomMemberBean result) {
        if (isFinishing()) {
            return;
        }
        // Any error code closes the screen.
        if (result.getCode() != 0) {
            ToastUtils.showShort(this, result.getText()); // e.g. the room has been dissolved
            finish();
            return;
        }
        // Both lists are rebuilt from the reply, so members who left drop out.
        mMembers.clear();
        mMembers.addAll(result.getData().getRoomMember());
        mSpeaking.clear();
        // Reset first: if this user is no longer in the list, the button falls back to applying.
        mMyStatus = "0";
        for (QueryRoomMemberBean.DataBean.RoomMemberBean member : mMembers) {
            String status = member.getSpeakStatus();
            if (member.getYx_accid().equals(mYxAccid)) {
                mMyStatus = status;
            }
            // Only members with status "1" or "2" go into the speaking list, with booApply set for
            // "2"; statuses 0, 1, 2 and 5 yield two rows.
            if ("1".equals(status) || "2".equals(status)) {
                RoomStateBean row = new RoomStateBean(member.getNickName(), member.getFace(), member.getYx_accid(), "", "");
                row.setBooApply("2".equals(status));
                mSpeaking.add(row);
            }
        }
        mGalleryAdapter.notifyDataSetChanged();
        mSpeakingAdapter.notifyDataSetChanged();
        // "1" gives cancel application, "2" end speech, "5" gagged, anything else apply; the speak
        // button's click picks its action from the same value.
        mTvSpeak.setText("1".equals(mMyStatus) ? R.string.app_cancel_apply : "2".equals(mMyStatus) ? R.string.app_end_speak
                : "5".equals(mMyStatus) ? R.string.app_gagged : R.string.app_apply_speak);
    }

    @Override
    public void queryNoticesSuccess(NoticesBean result) {
        // A failed query keeps the previous notices on screen.
        if (result.getCode() != 0) {
            return;
        }
        mNews.clear();
        // Rows are new objects each poll, so the open or closed state set by onOpenItemClick and
        // onCloseItemClick lasts only until the next refresh.
        for (NoticesBean.DataBean.NoticeListBean notice : result.getData().getNoticeList()) {
            RoomStateBean row = new RoomStateBean(notice.getNickName(), notice.getFace(), notice.getYx_accid(), notice.getContent(), notice.getTime());
            row.setGagWord(notice.getGag());
            mNews.add(row);
        }
        mNewsAdapter.notifyDataSetChanged();
    }

    /**
     * Replies of the speaking, gag and hang-up actions: the room is asked again, or the refusal shown.
     */
    private void done(ResultBean result) {
        // Success re-queries at once so the changed status shows before the next poll.
        if (result.getCode() == 0) {
            refresh();
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void speakStatusSuccess(ResultBean result) {
        done(result);
    }

    @Override
    public void hangSpeakSuccess(ResultBean result) {
        done(result);
    }

    @Override
    public void cancelSpeakSuccess(ResultBean result) {
        done(result);
    }

    @Override
    public void openOrStopTypingSuccess(ResultBean result) {
        done(result);
    }

    @Override
    public void dissolutionRoomSuccess(ResultBean result) {
        // The server text shows in both cases; only code 0 clears mJoined, which stops refresh()
        // before finish, and closes the screen.
        ToastUtils.showShort(this, result.getText());
        if (result.getCode() == 0) {
            mJoined = false;
            finish();
        }
    }

    @Override
    public void deleteRoomSuccess(ResultBean result) {
    }

    /**
     * A member's name and introduction; the owner may gag or free the member here.
     */
    @Override
    public void queryUserInfoByAccidSuccess(UserInfoBean result) {
        if (result.getCode() != 0 || isFinishing()) {
            return;
        }
        // Copied now because mTargetAccid may be overwritten by other actions before the dialog
        // button is pressed; the click restores it before calling the presenter.
        final String accid = mTargetAccid;
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(result.getData().getNickName())
                .setMessage(result.getData().getDescrip())
                .setNegativeButton(R.string.cancel, null);
        // The gag button shows only for the owner viewing another member; a gagged member ("5") is
        // freed with status "1", anyone else is gagged with status "0".
        if (mIsOwner && !accid.equals(mYxAccid)) {
            final boolean gagged = "5".equals(statusOf(accid));
            builder.setPositiveButton(gagged ? R.string.app_ungag : R.string.app_gag, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mTargetAccid = accid;
                    mStatus = gagged ? "1" : "0";
                    mPresenter.openOrStopTyping();
                }
            });
        }
        builder.show();
    }

    /**
     * Reads the latest member list; an accid not in it counts as status "0", that is, not gagged.
     */
    private String statusOf(String accid) {
        for (QueryRoomMemberBean.DataBean.RoomMemberBean member : mMembers) {
            if (member.getYx_accid().equals(accid)) {
                return member.getSpeakStatus();
            }
        }
        return "0";
    }

    /**
     * The dialog opens in queryUserInfoByAccidSuccess, which reads mTargetAccid again.
     */
    private void showMember(String accid) {
        mTargetAccid = accid;
        mPresenter.queryUserInfoByAccid();
    }

    // 成员头像
    @Override
    public void onCheckItemClick(View view, int position) {
        showMember(mMembers.get(position).getYx_accid());
    }

    // 消息与发言列表的头像：the list holding the row tells which of the two it is
    @Override
    public void onHeadItemClick(View view, int position) {
        // The clicked head's grandparent is the ListView holding the row, so this relies on the
        // head sitting directly in the row's root layout; any list other than mLvSpeaking is taken
        // as the news list.
        showMember((view.getParent().getParent() == mLvSpeaking ? mSpeaking : mNews).get(position).getFromAccid());
    }

    @Override
    public void onGagItemClick(View view, int position) {
        // Toggles like the dialog button: status "1" when the notice's sender is gagged, "0"
        // otherwise.
        mTargetAccid = mNews.get(position).getFromAccid();
        mStatus = "5".equals(statusOf(mTargetAccid)) ? "1" : "0";
        mPresenter.openOrStopTyping();
    }

    @Override
    public void onTifeiItemClick(View view, int position) {
    }

    @Override
    public void onOpenItemClick(View view, int position) {
        // Row state is stored on the RoomStateBean and redrawn by the adapter.
        mNews.get(position).setOpenOrClose(false);
        mNewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCloseItemClick(View view, int position) {
        mNews.get(position).setOpenOrClose(true);
        mNewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHangUpItemClick(View view, int position) {
        // The owner hangs up another speaker here; the user's own hang-up goes through the speak
        // button with mTargetAccid set to self.
        mTargetAccid = mSpeaking.get(position).getFromAccid();
        mPresenter.hangSpeak();
    }

    @Override
    public void onSureItemClick(View view, int position) {
        // The owner approves with flag "2"; refusing uses "0" and the user's own application "1".
        mTargetAccid = mSpeaking.get(position).getFromAccid();
        mFlag = "2";
        mPresenter.speakStatus();
    }

    @Override
    public void onRefuseItemClick(View view, int position) {
        mTargetAccid = mSpeaking.get(position).getFromAccid();
        mFlag = "0";
        mPresenter.speakStatus();
    }

    /**
     * 邀请: the user's fans and follows, checked ones get the room's invitation as an IM message.
     */
    private void showInvitation() {
        // Kept in a field because the fan and follow replies look up their lists in it and ignore
        // replies while it is null.
        mInviteView = getLayoutInflater().inflate(R.layout.dialog_invitation, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(mInviteView).show();
        // The two replies come back separately and each fills its own list; a list whose reply
        // hasn't arrived is skipped when sending because its adapter is still null.
        mFanFollowPresenter.fanListNoPage();
        mFanFollowPresenter.followListNoPage();
        mInviteView.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Insertion order is kept: checked fans first, then checked follows not already
                // added.
                Set<String> accids = new LinkedHashSet<>(); // one invitation to a fan who is also followed
                for (int i = 0; mFanAdapter != null && i < mFanAdapter.getCount(); i++) {
                    if (mFanAdapter.getIsSelected().get(i)) {
                        accids.add(mFanAdapter.getItem(i).getAccidFans());
                    }
                }
                for (int i = 0; mFollowAdapter != null && i < mFollowAdapter.getCount(); i++) {
                    if (mFollowAdapter.getIsSelected().get(i)) {
                        accids.add(mFollowAdapter.getItem(i).getAccidAttention());
                    }
                }
                // One message per distinct accid, then the dialog closes.
                for (String accid : accids) {
                    invite(accid);
                }
                dialog.dismiss();
            }
        });
    }

    // the keys MonitorUtils reads of an "addShowRoom" message: the host and the room
    private void invite(String accid) {
        // The message text comes from app_invite_room filled with the current user's nickname and
        // the room name.
        String rName = getIntent().getStringExtra("rName");
        IMMessage message = MessageBuilder.createTextMessage(accid, SessionTypeEnum.P2P,
                getString(R.string.app_invite_room, getNickName(), rName));
        Map<String, Object> extension = new HashMap<>();
        extension.put("remind", "addShowRoom");
        extension.put("userId", getIntent().getStringExtra("userId"));
        extension.put("face", getIntent().getStringExtra("face"));
        extension.put("nickName", getIntent().getStringExtra("nickName"));
        extension.put("rName", rName);
        // Receivers get the room id along with the host fields passed to start().
        extension.put("roomId", mRoomId);
        message.setRemoteExtension(extension);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    // a click on a row checks or unchecks it
    private void showList(int listId, BaseAdapter adapter, final HashMap<Integer, Boolean> selected) {
        // Each click flips the map entry at the row's position and redraws; the map must already
        // hold an entry for every position.
        ListView list = (ListView) mInviteView.findViewById(listId);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected.put(position, !selected.get(position));
                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    @Override
    public void fanListNoPageSuccess(FanListNoPageBean bean) {
        // Replies that arrive with an error code or before any dialog exists are dropped.
        if (bean.getCode() == 0 && mInviteView != null) {
            mFanAdapter = new InvitationFanAdapter(this, bean.getData().getMyFansListNoPage(), R.layout.item_invitation);
            showList(R.id.lv_fans, mFanAdapter, mFanAdapter.getIsSelected());
        }
    }

    @Override
    public void followListNoPageSuccess(FollowListNoPageBean bean) {
        if (bean.getCode() == 0 && mInviteView != null) {
            mFollowAdapter = new InvitationFollowAdapter(this, bean.getData().getMyAttentionListNoPage(), R.layout.item_invitation);
            showList(R.id.lv_follows, mFollowAdapter, mFollowAdapter.getIsSelected());
        }
    }

    /**
     * This screen only makes the no-page list calls, so these return null.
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
    public void fanListSuccess(FanListBean bean) {
    }

    @Override
    public void followListSuccess(FollowListBean bean) {
    }

    @Override
    public void addFollowSuccess(ResultBean resultBean) {
    }

    @Override
    public void cancelFollowSuccess(ResultBean resultBean) {
    }

    @Override
    public void isAttentionSuccess(AttentionBean bean) {
    }

    @Override
    public void fanFollowCountSuccess(FanFollowCountBean bean) {
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getRoomId() {
        return mRoomId;
    }

    /**
     * Not the user's own accid: it returns whichever member the last action targeted.
     */
    @Override
    public String getYxAccid() {
        return mTargetAccid;
    }

    @Override
    public String getStatus() {
        return mStatus;
    }

    @Override
    public String getFlag() {
        return mFlag;
    }

    @Override
    public String getDissolution() {
        // Always "1", the only dissolution request this screen sends.
        return "1";
    }

    @Override
    public String getAddReduce() {
        return mAddReduce;
    }

    /**
     * "1" while already in the room (leaving), "0" when entering.
     */
    @Override
    public String getIsExist() {
        return mJoined ? "1" : "0";
    }

    @Override
    public String getHeader() {
        return SharedPreferencesHelper.getPrefString(this, "userface", "");
    }

    @Override
    public String getNickName() {
        return SharedPreferencesHelper.getPrefString(this, "nickName", "");
    }

    @Override
    public void onFailure(String failedMessage) {
        // No network notice once the screen is closing.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
