/*
 * View contract of five String accessors and eight callbacks, each callback taking exactly one
 * bean; two of them share the ResultBean type.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.AttentionBean;
import com.example.swp.suiyiliao.bean.FanFollowCountBean;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.bean.FollowListBean;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

/**
 * 类描述：粉丝关注
 */
public interface IFanFollowView extends MvpView {
    String getUserId_2();
    String getIndex();
    /**
     * getIndex and getNumber return String, so the type itself places no numeric range on them.
     */
    String getNumber();
    String getOtherId();
    void fanListSuccess(FanListBean bean);
    void fanListNoPageSuccess(FanListNoPageBean bean);
    void followListSuccess(FollowListBean bean);
    void followListNoPageSuccess(FollowListNoPageBean bean);
    String getRoomId();
    /**
     * Because addFollowSuccess and cancelFollowSuccess both take ResultBean, only the method
     * called tells which operation finished.
     */
    void addFollowSuccess(ResultBean resultBean);
    void cancelFollowSuccess(ResultBean resultBean);
    void isAttentionSuccess(AttentionBean bean);
    void fanFollowCountSuccess(FanFollowCountBean bean);
}
