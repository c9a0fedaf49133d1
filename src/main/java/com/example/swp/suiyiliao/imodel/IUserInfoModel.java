/*
 * Contract for the user profile: reading it as a UserDataBean, saving a full set of profile
 * fields, and uploading certificate images from local paths. Each operation has its own listener,
 * with a success method for its bean and a failure method for the exception.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.CertificateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserDataBean;

import java.util.List;

public interface IUserInfoModel {
    interface OnUserInfo {
        void onUserInfoSuccess(UserDataBean bean);

        void onUserInfoFailed(Exception e);
    }

    interface OnModifyUserInfo {
        void onModifyUserInfoSuccess(ResultBean bean);

        void onModifyUserInfoFailed(Exception e);
    }

    interface OnUpdateCertificate {
        void onUpdateCertificateSuccess(CertificateBean bean);

        void onUpdateCertificateFailed(Exception e);
    }

    void userInfo(String userId, OnUserInfo listener);

    /**
     * Takes the whole profile in one call, twenty fields plus the listener; label is passed as a
     * StringBuilder and not as a String.
     */
    void modifyUserInfo(String userId, String userType, String userDescription,
                        String nickName, String sex, String country, String email,
                        String motherTongue, String address, String header,
                        StringBuilder label, String certificateUrl, String realName,
                        String cardType, String cardNumber, String phone, String remark,
                        String compName, String globalRoaming, String compNameEn,
                        OnModifyUserInfo listener);

    /**
     * Sends a list of local file paths and answers with a CertificateBean.
     */
    void updateCertificate(String userId, List<String> paths, OnUpdateCertificate listener);
}
