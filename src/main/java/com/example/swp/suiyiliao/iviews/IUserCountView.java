/*
 * Receives user count and transaction record beans, and exposes the paging inputs (begin index and
 * number) as Strings.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.TransRecordBean;
import com.example.swp.suiyiliao.bean.UserCountBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IUserCountView extends MvpView{

    void userCountSuccess(UserCountBean bean);
    void transRecordSuccess(TransRecordBean bean);
    String getBeginIndex();
    String getNumber();

}
