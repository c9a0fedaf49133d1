/*
 * Turns company member actions into MemberModelImpl calls. Each public method reads its arguments
 * from the attached view when it is called, starts one model request with an anonymous callback,
 * and sends the result back to the view. On success the bean goes straight to the matching view
 * method. On failure, onFailure gets a fixed prefix naming the action plus the exception's
 * toString. A null mMvpView makes the getter calls throw NullPointerException. The callbacks read
 * mMvpView again when they run, so they act on whatever view is attached at that moment.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.QueryCompanyMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IMemberModel;
import com.example.swp.suiyiliao.imodel.Impl.MemberModelImpl;
import com.example.swp.suiyiliao.iviews.IMemberView;

public class MemberPresenter  extends BasePresenter<IMemberView> {
    private Context mContext;
    private MemberModelImpl mMemberModel = new MemberModelImpl();
    private Handler mHandler;
    //构造方法将context传递过来并自动获取handler
    public MemberPresenter(Context context) {
        mContext = context;
        mHandler = new Handler();
    }
    // 查询我的企业成员
    public void queryCompanyMember(){
        // Index and count come from the view as Strings and are passed to the model unchanged,
        // after the user id.
        mMemberModel.queryCompanyMember(mMvpView.getUserId_2(), mMvpView.getIndex(),
                mMvpView.getCount(), new IMemberModel.OnQueryCompanyMember() {
                    @Override
                    public void onQueryCompanyMemberSuccess(QueryCompanyMemberBean result) {
                        mMvpView.queryCompanyMemberSuccess(result);
                    }

                    @Override
                    public void onQueryCompanyMemberFailed(Exception exception) {
                        // toString gives the exception's class name and, when present, its
                        // message. For example, an IOException with message "timeout" appends
                        // "java.io.IOException: timeout" after the prefix.
                        mMvpView.onFailure("查询我的企业成员失败" + exception.toString());
                    }
                });
    }
    //修改企业成员名称
    public void modifyCompanyMemberName(){
        // Modify and delete both pass getUserId_2 and then getOtherId. Modify adds the new member
        // name and delete adds getUserType, so the view must have all three ready before either
        // call.
        mMemberModel.modifyCompanyMemberName(mMvpView.getUserId_2(), mMvpView.getOtherId(),
                mMvpView.getCompanyMemberName(), new IMemberModel.OnModifyCompanyMemberName() {
                    @Override
                    public void onModifyCompanyMemberNameSuccess(ResultBean result) {
                        mMvpView.modifyCompanyMemberNameSuccess(result);
                    }

                    @Override
                    public void onModifyCompanyMemberNameFailed(Exception exception) {
                        mMvpView.onFailure("修改企业成员名称失败" + exception.toString());
                    }
                });
    }
    //删除企业成员
    public void deleteCompanyMember(){
        mMemberModel.deleteCompanyMember(mMvpView.getUserId_2(), mMvpView.getOtherId(),
                mMvpView.getUserType(), new IMemberModel.OnDeleteCompanyMember() {
                    @Override
                    public void onDeleteCompanyMemberSuccess(ResultBean result) {
                        mMvpView.deleteCompanyMemberSuccess(result);
                    }

                    @Override
                    public void onDeleteCompanyMemberFailed(Exception exception) {
                        mMvpView.onFailure("删除企业成员失败" + exception.toString());
                    }
                });
    }
    //添加企业成员
    public void addCompanyMember(){
        // Adding a member sends the company name and member name, while adding a translator below
        // sends a phone number and translator name. Both pass getUserId_2 first.
        mMemberModel.addCompanyMember(mMvpView.getUserId_2(), mMvpView.getCompanyName(),
                mMvpView.getCompanyMemberName(), new IMemberModel.OnAddCompanyMember() {
                    @Override
                    public void onAddCompanyMemberSuccess(ResultBean result) {
                        mMvpView.addCompanyMemberSuccess(result);
                    }

                    @Override
                    public void onAddCompanyMemberFailed(Exception exception) {
                        mMvpView.onFailure("添加企业成员失败" + exception.toString());
                    }
                });
    }
    //添加企业翻译
    public void addCompanyTranslate(){
        mMemberModel.addCompanyTranslate(mMvpView.getUserId_2(), mMvpView.getPhone(),
                mMvpView.getCompanyTranslateName(), new IMemberModel.OnAddCompanyTranslate() {
                    @Override
                    public void onAddCompanyTranslateSuccess(ResultBean result) {
                        mMvpView.addCompanyTranslateSuccess(result);
                    }

                    @Override
                    public void onAddCompanyTranslateFailed(Exception exception) {
                        mMvpView.onFailure("添加企业翻译失败" + exception.toString());
                    }
                });
    }
}
