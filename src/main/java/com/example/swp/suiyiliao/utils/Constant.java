package com.example.swp.suiyiliao.utils;

/**
 * Addresses of the server. Every one is built from BASE_URL, which the system property
 * "suiyiliao.server" sets (read once); without it the host that BaseConstants names is used.
 */
public class Constant {
    public static final String BASE_URL = System.getProperty("suiyiliao.server", BaseConstants.IS_HTTP + BaseConstants.APP_REGIN) + "/app/";

    public static final String QUERYMYTASKS = BASE_URL + "querymytasks";
    public static final String QUERY_ADMIN_TASKS = BASE_URL + "queryAdminTasks";
    public static final String TRANS_TRANS_TASKS = BASE_URL + "transTransTasks";
    public static final String TRANS_TRANS_ADMIN_TASKS = BASE_URL + "transTransAdminTasks";
    public static final String DELETE_TASK = BASE_URL + "deleteTask";
    public static final String QUERYMYTASKBYID = BASE_URL + "querymytaskbyid";
    public static final String QUERY_TASK_CARD = BASE_URL + "queryTaskCard";
    public static final String CONFIRMFINTASK = BASE_URL + "confirmfintask";
    public static final String TRANS_FINISH_TASK = BASE_URL + "transFinishTask";
    public static final String CONFIRM_UN_FIN_TASK = BASE_URL + "confirmUnFinTask";
    public static final String QUERY_SERVICED_TRANS = BASE_URL + "queryServicedTrans";
    public static final String MOB_TASK_IMG_UPLOAD = BASE_URL + "mobTaskImgUpload";
    public static final String INSERT_TASK = BASE_URL + "insertTask";
    public static final String QUERY_TRANSLATION_ORDER_INFO = BASE_URL + "queryTranslationOrderInfo";
    public static final String QUERY_COMPANY_MEMBER = BASE_URL + "queryCompanyMember";
    public static final String MODIFY_COMPANY_MEMBER_NAME = BASE_URL + "modifyCompanyMemberName";
    public static final String DELETE_COMPANY_MEMBER = BASE_URL + "deleteCompanyMember";
    public static final String ADD_COMPANY_MEMBER = BASE_URL + "addCompanyMember";
    public static final String ADD_COMPANY_TRANSLATE = BASE_URL + "addCompanyTranslate";
    public static final String QUERY_PHONE_SYSTEM_USER = BASE_URL + "queryPhoneSystemUser";
    public static final String QUERY_BANK_CARD = BASE_URL + "queryBankCard";
    public static final String INSERT_USER_BANK_CARD = BASE_URL + "insertUserBankCard";
    public static final String WITH_DRAW = BASE_URL + "withDraw";
    public static final String USER_INFO = BASE_URL + "userInfo";
    public static final String MODIFY_USER_INFO = BASE_URL + "modifyUserInfo";
    public static final String UPDATE_CERTIFICATE = BASE_URL + "updateCertificate";
    public static final String UPDATE_NICKNAME = BASE_URL + "updateNickname";
    public static final String REPORT_TASK = BASE_URL + "reportTask";
    public static final String TRANSLATION_SCROLL_UP_DOWN = BASE_URL + "translationScrollUpDown";
}
