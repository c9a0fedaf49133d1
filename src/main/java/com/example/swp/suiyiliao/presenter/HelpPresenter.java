/*
 * Drives the help and feedback screen through the settings model. commonProblem pages through FAQ
 * entries filtered by keyword and type, reportUploadImage sends a picture, and report submits the
 * feedback text with address values. Each method reads its inputs from the view when called and
 * reports success or a prefixed error back to it.
 */
package com.example.swp.suiyiliao.presenter;

import com.example.swp.suiyiliao.bean.HelpBean;
import com.example.swp.suiyiliao.bean.ReportUploadBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ISettingModel;
import com.example.swp.suiyiliao.imodel.Impl.SettingModelImpl;
import com.example.swp.suiyiliao.iviews.IHelpView;

/**
 * 帮助反馈：常见问题、反馈图片上传、提交反馈
 */
public class HelpPresenter extends BasePresenter<IHelpView> {

    private SettingModelImpl settingModel = new SettingModelImpl();

    public void commonProblem() {
        // Index and number page the list, and keyword and type narrow it; all are taken from the
        // view at call time.
        settingModel.commonProblem(mMvpView.getUserId_2(), mMvpView.getIndex(), mMvpView.getNumber(), mMvpView.getKeyWord(),
                mMvpView.getType(), new ISettingModel.OnCommonProblem() {
                    @Override
                    public void onCommonProblemSuccess(HelpBean bean) {
                        mMvpView.commonProblemSuccess(bean);
                    }

                    @Override
                    public void onCommonProblemFailed(Exception e) {
                        mMvpView.onFailure("常见问题获取失败" + e.toString());
                    }
                });
    }

    public void reportUploadImage() {
        // Sends the view's image file with the user id; the returned ReportUploadBean goes to
        // reportUploadImageSuccess.
        settingModel.reportUploadImage(mMvpView.getUserId_2(), mMvpView.getImageFile(), new ISettingModel.OnReportUploadImage() {
            @Override
            public void onReportUploadImageSuccess(ReportUploadBean bean) {
                mMvpView.reportUploadImageSuccess(bean);
            }

            @Override
            public void onReportUploadImageFailed(Exception e) {
                mMvpView.onFailure("图片上传失败" + e.toString());
            }
        });
    }

    public void report() {
        // Submits the text together with the view's url and urlSLT values.
        settingModel.report(mMvpView.getUserId_2(), mMvpView.getContent(), mMvpView.getUrl(), mMvpView.getUrlSLT(), new ISettingModel.OnReport() {
            @Override
            public void onReportSuccess(ResultBean bean) {
                mMvpView.reportSuccess(bean);
            }

            @Override
            public void onReportFailed(Exception e) {
                mMvpView.onFailure("提交反馈失败" + e.toString());
            }
        });
    }
}
