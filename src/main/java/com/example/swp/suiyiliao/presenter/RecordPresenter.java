/*
 * Fetches one page of transaction records through the mine model and passes the
 * TransactionRecordBean, or a failure text, to the view. The user id, start index, page size and
 * mark all come from the view's getters at the moment transactionRecord is called. Paging
 * therefore works by the view changing its index before each call.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.TransactionRecordBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IMineModel;
import com.example.swp.suiyiliao.imodel.Impl.MineModelImpl;
import com.example.swp.suiyiliao.iviews.IRecordView;
import com.example.swp.suiyiliao.utils.Constant;

/**
 * A page of wallet records of the mark the view gives.
 */
public class RecordPresenter extends BasePresenter<IRecordView> {
    private Context mContext;
    private MineModelImpl mModel = new MineModelImpl();

    public RecordPresenter(Context context) {
        mContext = context;
    }

    //交易记录
    public void transactionRecord() {
        // The trailing arguments alternate a request name and its value. The names keep their case
        // as written, such as BeginIndex and Number.
        mModel.post(Constant.TRANSACTION_RECORD, TransactionRecordBean.class, new IMineModel.OnMineReply<TransactionRecordBean>() {
            @Override
            public void onMineReplySuccess(TransactionRecordBean bean) {
                mMvpView.transactionRecordSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                // Only the view hears of a failure; nothing here retries or resets the paging
                // values.
                mMvpView.onFailure("查询交易记录失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId(), "BeginIndex", mMvpView.getIndex(), "Number", mMvpView.getNumber(), "mark", mMvpView.getMark());
    }
}
