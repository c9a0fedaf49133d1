/*
 * Contract for the settings screens: update check, password change, paged help questions, feedback
 * image upload and text feedback. Each operation has its own listener, with one success method
 * that takes that operation's bean and one failure method that takes the exception.
 * SettingModelImpl fulfils it with form posts.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.CheckUpdateBean;
import com.example.swp.suiyiliao.bean.HelpBean;
import com.example.swp.suiyiliao.bean.ReportUploadBean;
import com.example.swp.suiyiliao.bean.ResultBean;

import java.util.List;

public interface ISettingModel {
    interface OnCheckUpdate {
        void onCheckUpdateSuccess(CheckUpdateBean bean);

        void onCheckUpdateFailed(Exception e);
    }

    interface OnModifyPassword {
        void onModifyPasswordSuccess(ResultBean bean);

        void onModifyPasswordFailed(Exception e);
    }

    interface OnCommonProblem {
        void onCommonProblemSuccess(HelpBean bean);

        void onCommonProblemFailed(Exception e);
    }

    /**
     * Listener for the image upload, whose success bean is a ReportUploadBean, while the text
     * feedback in OnReport comes back as a plain ResultBean.
     */
    interface OnReportUploadImage {
        void onReportUploadImageSuccess(ReportUploadBean bean);

        void onReportUploadImageFailed(Exception e);
    }

    interface OnReport {
        void onReportSuccess(ResultBean bean);

        void onReportFailed(Exception e);
    }

    //检查更新
    void checkUpdate(String versionCode, OnCheckUpdate listener);

    //修改登录密码
    void modifyPassword(String userId, String oldPassword, String newPassword, OnModifyPassword listener);

    //常见问题
    void commonProblem(String userId, String index, String number, String keyWord, String type, OnCommonProblem listener);

    //意见反馈图片上传
    void reportUploadImage(String userId, List<String> paths, OnReportUploadImage listener);

    //意见反馈
    void report(String userId, String content, String url, String urlSLT, OnReport listener);
}
