/*
 * View contract of ten String accessors and eleven callbacks; seven callbacks take ResultBean,
 * while the other four each take their own bean type.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.IsOwnerBean;
import com.example.swp.suiyiliao.bean.NoticesBean;
import com.example.swp.suiyiliao.bean.QueryRoomMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserInfoBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

/**
 * 类描述：聊天室
 */
public interface IShowRoomView extends MvpView {
    String getUserId_2();

    String getRoomId();

    void queryRoomMemberSuccess(QueryRoomMemberBean bean);

    String getYxAccid();

    /**
     * From here on several callbacks take ResultBean, so the method invoked, not the argument,
     * tells the implementer which room operation completed.
     */
    void hangSpeakSuccess(ResultBean resultBean);

    void cancelSpeakSuccess(ResultBean resultBean);

    /**
     * getStatus, getDissolution, getFlag, getAddReduce and getIsExist all return String, so the
     * interface limits none of them to fixed values.
     */
    String getStatus();

    void openOrStopTypingSuccess(ResultBean resultBean);

    void dissolutionRoomSuccess(ResultBean resultBean);

    String getDissolution();

    String getFlag();

    void queryNoticesSuccess(NoticesBean bean);

    void isOwnerSuccess(IsOwnerBean bean);

    String getAddReduce();

    String getIsExist();

    String getHeader();

    String getNickName();

    void addReduceMemberSuccess(ResultBean resultBean);

    void deleteRoomSuccess(ResultBean bean);

    void queryUserInfoByAccidSuccess(UserInfoBean userInfoBean);

    void speakStatusSuccess(ResultBean resultBean);
}
