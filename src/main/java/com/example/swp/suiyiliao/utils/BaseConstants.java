/*
 * Gathers app-wide values: string keys for translation pages, room types and SMS templates,
 * text-length and paging limits, share-scheme fragments, upload limits, lookup tables for days and
 * hours, and the list of payment methods. Almost all members are static and read directly. A
 * lazily created singleton also exists, and each instance loads four start-page drawables through
 * DemoCache's context as soon as it is constructed.
 */
package com.example.swp.suiyiliao.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.example.swp.suiyiliao.DemoCache;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.PayBean;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseConstants {
    /**
     * Holds only the overlay-window permission; the array is public and not final, so callers can
     * replace it.
     */
    public static String[] permissions = new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW};
    public static final String ABOUT_TRANSLATION = "about_translation";
    public static final String COMPANY_TRANSLATION = "company_translation";
    public static final String IS_SET_PASSWORD = "0";
    public static final String FACE_PUBLIC_PRIVATE = "00";
    /**
     * Built once when the class loads, from the external storage root and the package name from
     * ContextUtil. It ends in a slash so a file name can be appended directly.
     */
    public static final String LOAD_FILE_URL = Environment.getExternalStorageDirectory() + "/" + ContextUtil.getPackageName() + "/nim/file/";

    //房间类型
    public static final String ADMINISTRATOR = "administrator";
    /**
     * The suffixes 2, 3 and 4 match role codes "2", "3" and "4" in AppUMS.
     */
    public static final String ADMINISTRATOR_2 = "administrator_2";//陪练
    public static final String ADMINISTRATOR_3 = "administrator_3";//企业
    public static final String ADMINISTRATOR_4 = "administrator_4";//酬陪练

    public static final String RED_PACKET = "RED_PACKET";//红包
    public static final String MINE_GIVEN = "MINE_GIVEN";//个人资料照片
    public static final String LOCALPAGE = "localPage";//本地相册
    //短信模板类型
    public static final String SMS_TMP_REGIST = "SMS_TMP_REGIST";//注册
    public static final String SMS_TMP_LOGIN = "SMS_TMP_LOGIN";//登录
    public static final String SMS_TMP_CHECK = "SMS_TMP_CHECK";//校验
    public static final String SMS_TMP_UPDATEPWD = "SMS_TMP_UPDATEPWD";//找回密码

    // 最大限定标题字数
    public static final int TASK_TITLE_MAX_WORDS = 20;
    // 最大限定内容字数
    public static final int TASK_CONTENT_MAX_WORDS = 200;
    // 最大限定内容字数
    public static final int CONTENT_MAX_WORDS = 300;
    // 网站
    public static final String APP_REGIN = "app.sample-company.example";
    public static final String APP_IP = "203.0.113.10";


    // 每页显示数
    public static final int PAGES_DISPLAY_MAX_NUMBER = 10;

    // 每页显示数
    public static final int PAGES_DISPLAY_MAX_NUMBER_5 = 5;

    // 广告轮播时间
    public static final int CAROUSEL_TIME = 3000;

    //用户官网
    public static final String OFFICIAL_WEBSITE = "http://www.sample-company.example?";
    //微信分享
    public static final String WX = "__soshmbridge=weixintimeline";
    //微信好友
    public static final String WX_FRIEND = "__soshmbridge=weixin";
    //qq
    public static final String QQ = "mqqapi://share/to_fri?";
    //qq空间
    public static final String QQ_QZONE = "mqqapi://share/to_qzone?";
    //新浪
    public static final String WEIBO = "weibo";



    // 用户证件最上传大数量
    public final static int CERTIFICATE_MAX = 9;


    //营业执照上传数量
    public final static int LICENSE_MAX = 1;

    //首页热门分类显示数量
    public static final int GROUP_HOME_NUMBER = 12;

    //是网络图片
    public static final String IS_HTTP = "http://";
    //是file图片
    public static final String IS_FILE = "file:///";

    //每个块展示多少页
    public static int mPersionNumber = 1;
    //预加载 启动首页 动画
    public Drawable[] Images = new Drawable[]{
            DemoCache.getContext().getResources().getDrawable(R.drawable.bg_first),
            DemoCache.getContext().getResources().getDrawable(R.drawable.bg_second),
            DemoCache.getContext().getResources().getDrawable(R.drawable.bg_third),
            DemoCache.getContext().getResources().getDrawable(R.drawable.bg_forth)
    };


    /**
     * Created on the first getInstance call and then kept. Later calls return it and ignore their
     * context argument.
     */
    private static BaseConstants sInstance;

    private Context mContext;

    /**
     * Synchronized so that two threads making the first call at the same time still create only
     * one instance.
     */
    public static synchronized BaseConstants getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BaseConstants(context);
        }
        return sInstance;
    }

    /**
     * The constructor is public, so callers can also create separate instances outside the
     * singleton. Each one loads the four drawables again.
     */
    public BaseConstants(Context context) {
        mContext = context;
    }

    /**
     * Index i holds the string "i" for 0 to 31, so DayId[i] and DayContent[i] form a value and
     * label pair. Both arrays must keep the same length, 32.
     */
    public static String[] DayId = new String[]{
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
            "20", "21", "22", "23", "24", "25", "26", "27", "28", "29",
            "30", "31"
    };

    public static String[] DayContent = new String[]{
            "0 天", "1 天", "2 天", "3 天", "4 天", "5 天", "6 天", "7 天", "8 天", "9 天",
            "10 天", "11 天", "12 天", "13 天", "14 天", "15 天", "16 天", "17 天", "18 天", "19 天",
            "20 天", "21 天", "22 天", "23 天", "24 天", "25 天", "26 天", "27 天", "28 天", "29 天",
            "30 天", "31 天"
    };


    /**
     * Holds 24 entries, 0 to 23, matched index for index with the labels in TimeContent.
     */
    public static String[] TimeId = new String[]{
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
            "20", "21", "22", "23"
    };

    public static String[] TimeContent = new String[]{
            "0 小时", "1 小时", "2 小时", "3 小时", "4 小时", "5 小时", "6 小时", "7 小时", "8 小时", "9 小时",
            "10 小时", "11 小时", "12 小时", "13 小时", "14 小时", "15 小时", "16 小时", "17 小时", "18 小时", "19 小时",
            "20 小时", "21 小时", "22 小时", "23 小时"
    };

    //支付方式列表
    public static final List<PayBean> pay = new ArrayList<>();

    static {
        // Ids 1 to 5 are added in display order. The list is final but still mutable, and this
        // static block fills it once when the class loads.
        pay.add(new PayBean(1, R.string.enp_pay, R.mipmap.company)); //企业账户支付
        pay.add(new PayBean(2, R.string.takmo_pay, R.mipmap.talk_money)); //余额支付
        pay.add(new PayBean(3, R.string.alipay_pay, R.mipmap.alipay)); //支付宝支付
        pay.add(new PayBean(4, R.string.wx_pay, R.mipmap.weixin)); //微信支付
        pay.add(new PayBean(5, R.string.uppay_pay, R.mipmap.union_pay)); //银联支付
    }
}
