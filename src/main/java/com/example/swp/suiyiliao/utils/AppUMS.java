/*
 * Sends the user to a start screen based on the role code stored under the "userType" preference.
 * Every entry point first passes the raw code through is(), which turns anything other than "1" to
 * "4" into "0", so the switch statements only ever see those five values. normalJump then picks
 * the activity for codes 1 to 4 and opens nothing for 0. Some methods also write the "userType" or
 * "nickName" preference, so they share that stored state with the rest of the app.
 */
package com.example.swp.suiyiliao.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.swp.suiyiliao.view.activity.CompanyUserMainActivity;
import com.example.swp.suiyiliao.view.activity.LoginActivity;
import com.example.swp.suiyiliao.view.activity.SetNicknameActivity;
import com.example.swp.suiyiliao.view.activity.TranslateMainActivity;
import com.example.swp.suiyiliao.view.activity.UserMainActivity;
import com.example.swp.suiyiliao.view.activity.UserSelectionActivity;
import com.yilinrun.library.helper.SharedPreferencesHelper;

//用户管理系统
public class AppUMS {
    /**
     * Role codes are compared as strings; APP_USER_NULL is never produced by is(), which turns
     * null or empty input into "0".
     */
    public static final String
            APP_USER_NULL = "null",
            APP_USER_4 = "4",
            APP_USER_3 = "3",
            APP_USER_2 = "2",
            APP_USER_1 = "1",
            APP_USER_0 = "0";

    /**
     * Result of isCompleteInfo: SUCCESS_NEXT lets the caller carry on, while NOT_PASS means the
     * role-selection screen has already been started.
     */
    public static final int SUCCESS_NEXT = 10;
    public static final int NOT_PASS = 20;

    //判断用户是否已选择角色, 未选择则跳转到角色选择页
    public static Integer isCompleteInfo(Context context) {
        String mUserType = SharedPreferencesHelper.getPrefString(context, "userType", "");//登录用户角色
        int isComplete = SUCCESS_NEXT;
        // The raw stored value is compared here without going through is(), so only an exact "0"
        // opens the selection screen; an empty or unknown value returns SUCCESS_NEXT.
        if (mUserType.equals(APP_USER_0)) {
            Intent mIntent = new Intent(context, UserSelectionActivity.class);
            context.startActivity(mIntent);
            isComplete = NOT_PASS;
        }
        return isComplete;

    }

    /**
     * 返回用户标识uService
     * completeData 为 mJump 时返回 "2",
     * 否则登录角色为 "0" 时按 completeData 取标识, 其余按登录角色取标识
     */
    public static String isUserRole(Context mContext, String completeData) {
        String mUserType = SharedPreferencesHelper.getPrefString(mContext, "userType", "");//登录用户角色
        String uService;
        // The literal "mJump" overrides the stored role and always yields "2". Examples: stored
        // "1" with completeData "3" gives "1"; stored "0" or empty with completeData "3" gives
        // "3"; stored "0" with completeData null gives "0".
        if (!TextUtils.isEmpty(completeData) && completeData.equals("mJump")) {
            uService = "2";
        } else {
            uService = is(mUserType).equals("0") ? is(completeData) : is(mUserType);
        }
        return uService;
    }

    //根据角色跳转到对应首页
    public static void accordinglyRole(Context mContext, Boolean isThree, String nickname, String user_type) {
        Intent mIntent = null;
        switch (is(user_type)) {
            //非第三方登录且没有填写昵称 跳转到设置昵称的页面
            case APP_USER_0:
                // Either a third-party sign-in or a non-empty nickname leads to the user home page
                // and sets the stored role to "0". Otherwise the nickname screen opens and the
                // stored role is left unchanged.
                if (isThree || !TextUtils.isEmpty(nickname)) {
                    SharedPreferencesHelper.setPrefString(mContext, "userType", "0");
                    mIntent = new Intent(mContext, UserMainActivity.class);
                    mContext.startActivity(mIntent);
                } else {
                    mIntent = new Intent(mContext, SetNicknameActivity.class);
                    mContext.startActivity(mIntent);
                }
                break;
            default:
                // Calling is() again on an already normalised code returns it unchanged.
                normalJump(mContext, is(user_type));
        }
    }

    //根据角色跳转首页, 未登录时跳转到登录页
    public static void chooseRole(Context mContext) {
        Intent mIntent = null;
        String user_type = SharedPreferencesHelper.getPrefString(mContext, "userType", "");
        String uid = SharedPreferencesHelper.getPrefString(mContext, "userID", "");
        switch (is(user_type)) {
            case APP_USER_0:
                // For role "0", an empty stored user ID is treated as not signed in and opens the
                // login screen. Every other role skips this check and goes to normalJump.
                if (TextUtils.isEmpty(uid)) {
                    mIntent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(mIntent);
                } else {
                    mIntent = new Intent(mContext, UserMainActivity.class);
                    mContext.startActivity(mIntent);
                }
                break;
            default:
                normalJump(mContext, is(user_type));
                break;
        }
    }

    //第三方登录且没有昵称信息时 设昵称为手机号
    public static void initNickName(Context mContext, Boolean isThree, String nickname, String tel) {
        // The phone number is stored as the nickname only when both conditions hold. A normal
        // sign-in without a nickname is left to the nickname screen in accordinglyRole.
        if (isThree && TextUtils.isEmpty(nickname)) {
            SharedPreferencesHelper.setPrefString(mContext, "nickName", tel);
        }
    }

    //按角色类型跳转对应首页
    public static void normalJump(Context mContext, String typeNum) {
        Intent mIntent = null;
        // Codes "4" and "2" open the same activity; "0" and unknown codes leave mIntent null, so
        // no activity starts.
        switch (typeNum) {
            case APP_USER_4:
                mIntent = new Intent(mContext, TranslateMainActivity.class);
                break;
            case APP_USER_3:
                mIntent = new Intent(mContext, CompanyUserMainActivity.class);
                break;
            case APP_USER_2:
                mIntent = new Intent(mContext, TranslateMainActivity.class);
                break;
            case APP_USER_1:
                mIntent = new Intent(mContext, UserMainActivity.class);
                break;
            case APP_USER_0://0 游客
                break;
            default:
                break;
        }
        if (mIntent != null)
            mContext.startActivity(mIntent);
    }

    //陪练/酬陪练  类型
    public static Boolean isType(Context mContext) {
        String mUserType = SharedPreferencesHelper.getPrefString(mContext, "userType", "");
        // Reads the raw stored value without normalising it: returns false only for exactly "2" or
        // "4", and true for everything else, including an empty value.
        return (mUserType.equals("2") || mUserType.equals("4")) ? false : true;
    }

    //返回用户标识isService
    public static String is(String isType) {
        String isService;
        if (isType != null && !TextUtils.isEmpty(isType)) {
            // Only an exact match keeps its value. Examples: "3" gives "3"; "5", " 1" or "01" all
            // give "0".
            isService = isType.equals("0") ? "0" :
                    isType.equals("1") ? "1" :
                            isType.equals("2") ? "2" :
                                    isType.equals("3") ? "3" :
                                            isType.equals("4") ? "4" : "0";
        } else {
            isService = "0";
        }
        return isService;
    }
}
