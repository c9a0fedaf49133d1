/*
 * Drives one room's actions through the show model: entering and leaving, the owner check, member
 * and notice lists, speaking requests, hang-up, gagging, dissolving and a user lookup by accid.
 * Every method follows the same shape. It reads its values from the view, posts them with the
 * constant for that action and an IShowModel.Reply that carries the view and a failure text, and
 * sends the parsed bean to the matching success method of the view. Where a caller is sent, it is
 * getUserId_2.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.IsOwnerBean;
import com.example.swp.suiyiliao.bean.NoticesBean;
import com.example.swp.suiyiliao.bean.QueryRoomMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserInfoBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IShowModel;
import com.example.swp.suiyiliao.imodel.Impl.ShowModelImpl;
import com.example.swp.suiyiliao.iviews.IShowRoomView;
import com.example.swp.suiyiliao.utils.Constant;

/**
 * One room: entering and leaving, its members and notices, speaking and gagging, dissolving.
 * getYxAccid names the member an action is about.
 */
public class ShowRoomPresenter extends BasePresenter<IShowRoomView> {
    private IShowModel showModel = new ShowModelImpl();

    public ShowRoomPresenter(Context context) {
    }

    /**
     * 进入（addReduce "1"）或离开（"-1"）房间
     */
    public void addReduceMember() {
        // Besides the direction, entering or leaving sends isExist and the user's face and
        // nickname, which the view supplies through getHeader and getNickName.
        showModel.post(Constant.ADD_REDUCE_MEMBER, ResultBean.class, new IShowModel.Reply<ResultBean>(mMvpView, "进出房间失败") {
            @Override
            public void onShowSuccess(ResultBean bean) {
                mMvpView.addReduceMemberSuccess(bean);
            }
        }, "roomId", mMvpView.getRoomId(), "userId", mMvpView.getUserId_2(), "addReduce", mMvpView.getAddReduce(),
                "isExist", mMvpView.getIsExist(), "face", mMvpView.getHeader(), "nickName", mMvpView.getNickName());
    }

    /**
     * Asks whether the view's user owns the view's room; the answer arrives as an IsOwnerBean in
     * isOwnerSuccess.
     */
    public void isOwner() {
        showModel.post(Constant.IS_OWNER, IsOwnerBean.class, new IShowModel.Reply<IsOwnerBean>(mMvpView, "查询房主失败") {
            @Override
            public void onShowSuccess(IsOwnerBean bean) {
                mMvpView.isOwnerSuccess(bean);
            }
        }, "roomId", mMvpView.getRoomId(), "userId", mMvpView.getUserId_2());
    }

    /**
     * Needs only the room id; the member list goes to queryRoomMemberSuccess.
     */
    public void queryRoomMember() {
        showModel.post(Constant.QUERY_ROOM_MEMBER, QueryRoomMemberBean.class, new IShowModel.Reply<QueryRoomMemberBean>(mMvpView, "查询房间成员失败") {
            @Override
            public void onShowSuccess(QueryRoomMemberBean bean) {
                mMvpView.queryRoomMemberSuccess(bean);
            }
        }, "roomId", mMvpView.getRoomId());
    }

    /**
     * Also keyed by room id alone; the NoticesBean goes to queryNoticesSuccess.
     */
    public void queryNotices() {
        showModel.post(Constant.QUERY_NOTICES, NoticesBean.class, new IShowModel.Reply<NoticesBean>(mMvpView, "查询房间消息失败") {
            @Override
            public void onShowSuccess(NoticesBean bean) {
                mMvpView.queryNoticesSuccess(bean);
            }
        }, "roomId", mMvpView.getRoomId());
    }

    /**
     * 设置成员的发言状态：flag "1" 申请，"2" 同意，"0" 拒绝
     */
    public void speakStatus() {
        // One call serves applying, agreeing and refusing: only flag differs. userId is the caller
        // and yx_accid is the member the step concerns.
        showModel.post(Constant.SPEAK_STATUS, ResultBean.class, new IShowModel.Reply<ResultBean>(mMvpView, "发言操作失败") {
            @Override
            public void onShowSuccess(ResultBean bean) {
                mMvpView.speakStatusSuccess(bean);
            }
        }, "roomId", mMvpView.getRoomId(), "userId", mMvpView.getUserId_2(), "yx_accid", mMvpView.getYxAccid(), "flag", mMvpView.getFlag());
    }

    /**
     * 挂断正在发言的成员
     */
    public void hangSpeak() {
        // Unlike speakStatus, this call carries no flag; yx_accid alone picks the member to cut
        // off.
        showModel.post(Constant.HANG_SPEAK, ResultBean.class, new IShowModel.Reply<ResultBean>(mMvpView, "挂断失败") {
            @Override
            public void onShowSuccess(ResultBean bean) {
                mMvpView.hangSpeakSuccess(bean);
            }
        }, "roomId", mMvpView.getRoomId(), "userId", mMvpView.getUserId_2(), "yx_accid", mMvpView.getYxAccid());
    }

    /**
     * 取消自己的发言申请
     */
    public void cancelSpeak() {
        // Sends only the room and user id, with no yx_accid, since the application being withdrawn
        // is the caller's own.
        showModel.post(Constant.CANCEL_SPEAK, ResultBean.class, new IShowModel.Reply<ResultBean>(mMvpView, "取消申请失败") {
            @Override
            public void onShowSuccess(ResultBean bean) {
                mMvpView.cancelSpeakSuccess(bean);
            }
        }, "roomId", mMvpView.getRoomId(), "userId", mMvpView.getUserId_2());
    }

    /**
     * 禁言（status "0"）或解禁（"1"）成员
     */
    public void openOrStopTyping() {
        // Uses the same target fields as speakStatus, and status carries the direction. Gagging
        // and lifting a gag are one call with different values.
        showModel.post(Constant.OPEN_OR_STOP_TYPING, ResultBean.class, new IShowModel.Reply<ResultBean>(mMvpView, "禁言操作失败") {
            @Override
            public void onShowSuccess(ResultBean bean) {
                mMvpView.openOrStopTypingSuccess(bean);
            }
        }, "roomId", mMvpView.getRoomId(), "userId", mMvpView.getUserId_2(), "yx_accid", mMvpView.getYxAccid(), "status", mMvpView.getStatus());
    }

    /**
     * 房主解散房间
     */
    public void dissolutionRoom() {
        // The dissolution value from the view is sent along with the room and user id, and the
        // outcome goes to dissolutionRoomSuccess.
        showModel.post(Constant.DISSOLUTION_ROOM, ResultBean.class, new IShowModel.Reply<ResultBean>(mMvpView, "解散房间失败") {
            @Override
            public void onShowSuccess(ResultBean bean) {
                mMvpView.dissolutionRoomSuccess(bean);
            }
        }, "roomId", mMvpView.getRoomId(), "userId", mMvpView.getUserId_2(), "dissolution", mMvpView.getDissolution());
    }

    /**
     * The only lookup here not tied to a room: it sends yx_accid alone and returns a UserInfoBean.
     */
    public void queryUserInfoByAccid() {
        showModel.post(Constant.QUERY_USER_INFO_BY_ACCID, UserInfoBean.class, new IShowModel.Reply<UserInfoBean>(mMvpView, "查询用户信息失败") {
            @Override
            public void onShowSuccess(UserInfoBean bean) {
                mMvpView.queryUserInfoByAccidSuccess(bean);
            }
        }, "yx_accid", mMvpView.getYxAccid());
    }
}
