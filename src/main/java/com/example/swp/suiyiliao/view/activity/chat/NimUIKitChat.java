/*
 * Static entry points that open chat screens, routing a session id by session type to the matching
 * message activity. Two static fields hold the team and task customizations handed to those
 * activities. init fills either field with a default only when it is still null. Call init (or the
 * setters) before any start method; otherwise the start methods pass the field's current value,
 * which may be null.
 */
package com.example.swp.suiyiliao.view.activity.chat;

import android.content.Context;

import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.view.activity.taskchat.P2PTaskMessageActivity;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nim.uikit.custom.DefalutP2PSessionCustomization;
import com.netease.nim.uikit.custom.DefalutTeamSessionCustomization;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.List;

public class NimUIKitChat   {

    // 默认的会话定制
    private static SessionCustomization commonTeamSessionCustomization;
    //任务聊天
    private static SessionCustomization commonTaskP2PSessionCustomization;

    /**
     * The first id (tid) becomes the session id, while tId is forwarded separately among the extra
     * arguments; the team customization is read from the static field at call time.
     */
    public static void startTeamSession(Context context, String tid,IMMessage anchor, Boolean isVisit, List<CountryVideoBean.DataBean.LangsBean> data, String language,String tId,String labelName,String labelId,String accId,String icon,long currentTime,Boolean isCharging,Boolean needCall) {
        startChatting(context, tid,SessionTypeEnum.Team,commonTeamSessionCustomization,anchor,isVisit,data, language,tId,labelName,labelId,accId,icon,currentTime,isCharging,needCall);
    }
    /**
     * Only P2P and Team have branches: P2P drops every argument after anchor, Team forwards them
     * all with null in the fourth slot, and any other type opens nothing.
     */
    public static void startChatting(Context context, String id,  SessionTypeEnum sessionType,SessionCustomization customization,IMMessage anchor,Boolean isVisit,List<CountryVideoBean.DataBean.LangsBean> data, String language,String tId,String labelName,String labelId,String accId,String icon,long currentTime,Boolean isCharging,Boolean needCall) {
        if (sessionType == SessionTypeEnum.P2P) {
            P2PMessageActivity.start(context, id, customization, anchor);
        } else if (sessionType == SessionTypeEnum.Team) {
            TeamMessageActivity.start(context, id,  customization, null,anchor,isVisit,data, language,tId,labelName,labelId,accId,icon,currentTime,isCharging,needCall);
        }
    }


    /**
     * 设置群聊界面自定义
     */
    public static void setCommonTeamSessionCustomization(SessionCustomization commonTeamSessionCustomization) {
        // A value set here before init is kept, because init only fills a null field.
        NimUIKitChat.commonTeamSessionCustomization = commonTeamSessionCustomization;
    }


    private static void initDefalutSessionCustomization() {
        // This null check lets a customization installed through the setter survive a later init
        // call.
        if (commonTeamSessionCustomization == null) {
            // 默认使用群聊的定制
            commonTeamSessionCustomization = new DefalutTeamSessionCustomization();
        }
    }

    //任务聊天界面自定义
    public static void setCommonTaskP2PSessionCustomization(SessionCustomization commonTaskP2PSessionCustomization) {
        NimUIKitChat.commonTaskP2PSessionCustomization = commonTaskP2PSessionCustomization;
    }
    private static void initTaskDefalutSessionCustomization() {
        // As with the team field, a task customization set earlier is not replaced.
        if (commonTaskP2PSessionCustomization == null) {
            // 默认使用任务聊天的定制
            commonTaskP2PSessionCustomization = new DefalutP2PSessionCustomization();
        }
    }


    /**
     * 初始化
     */
    public static void init(Context context, UserInfoProvider userInfoProvider, ContactProvider contactProvider){
        // init 群聊界面的定制
        initDefalutSessionCustomization();
        //初始化 任务聊天界面
        initTaskDefalutSessionCustomization();

    }
    /**
     * Delegates to the three-argument init with null providers.
     */
    public static void init(Context context) {
        init(context, null, null);
    }


    /**
     * 启动聊天
     *
     */

    public static void startTaskP2PSession(Context context,String account,IMMessage anchor,String taskId) {
        // Always uses the P2P type, so the call reaches the P2PTaskMessageActivity branch with the
        // task field's customization.
        startChatting(context,account, SessionTypeEnum.P2P,commonTaskP2PSessionCustomization,anchor,taskId);
    }
    /**
     * This overload differs from the team one by taking a taskId, which is passed on to
     * P2PTaskMessageActivity.
     */
    public static void startChatting(Context context, String id,  SessionTypeEnum sessionType,SessionCustomization customization,IMMessage anchor,String taskId) {
        if (sessionType == SessionTypeEnum.P2P) {
            P2PTaskMessageActivity.start(context, id, customization, anchor,taskId);
        } else if (sessionType == SessionTypeEnum.Team) {
        }
    }



}
