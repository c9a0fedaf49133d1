/*
 * View contract of three String accessors and two callbacks, each callback taking its own result
 * bean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.AllUserBean;
import com.example.swp.suiyiliao.bean.SearchUserBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

/**
 * 类描述：用户管理搜索
 */
public interface IPlatformUserView extends MvpView{
    String getIndex();
    String getNumber();
    String getContent();
    void allUserSuccess(AllUserBean bean);
    void searchUserSuccess(SearchUserBean bean);
}
