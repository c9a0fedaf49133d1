/*
 * Connects the fan and follow screens to the mine model. Each public method posts one endpoint
 * with the user id, plus paging, room or target ids read from the view, and hands the typed reply
 * to a matching view callback. Every failure goes to onFailure with a prefix and the exception
 * text. The paged lists send BeginIndex and Number, the no-page variants send roomId, and follow
 * and unfollow send otherId.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.FanFollowCountBean;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.bean.FollowListBean;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IMineModel;
import com.example.swp.suiyiliao.imodel.Impl.MineModelImpl;
import com.example.swp.suiyiliao.iviews.IFanFollowView;
import com.example.swp.suiyiliao.utils.Constant;

/**
 * 粉丝关注: counts, lists, follow and unfollow.
 */
public class FanFollowPresenter extends BasePresenter<IFanFollowView> {
    private Context mContext;
    private MineModelImpl mModel = new MineModelImpl();

    public FanFollowPresenter(Context context) {
        mContext = context;
    }

    //查询粉丝和关注数
    public void fanFollowCount() {
        // Only the user id is sent; the reply is parsed as FanFollowCountBean.
        mModel.post(Constant.FAN_FOLLOW_COUNT, FanFollowCountBean.class, new IMineModel.OnMineReply<FanFollowCountBean>() {
            @Override
            public void onMineReplySuccess(FanFollowCountBean bean) {
                mMvpView.fanFollowCountSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("查询粉丝和关注数失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2());
    }

    //我的粉丝
    public void fanList() {
        // BeginIndex and Number come from the view at call time, so the view must update them
        // before asking for the next page.
        mModel.post(Constant.FAN_LIST, FanListBean.class, new IMineModel.OnMineReply<FanListBean>() {
            @Override
            public void onMineReplySuccess(FanListBean bean) {
                mMvpView.fanListSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("查询粉丝失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2(), "BeginIndex", mMvpView.getIndex(), "Number", mMvpView.getNumber());
    }

    //我的关注
    public void followList() {
        // Same paging fields as the fan list, but a different endpoint and bean.
        mModel.post(Constant.FOLLOW_LIST, FollowListBean.class, new IMineModel.OnMineReply<FollowListBean>() {
            @Override
            public void onMineReplySuccess(FollowListBean bean) {
                mMvpView.followListSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("查询关注失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2(), "BeginIndex", mMvpView.getIndex(), "Number", mMvpView.getNumber());
    }

    //我的全部粉丝(邀请进房间)
    public void fanListNoPage() {
        // Fetches all fans in one request, with roomId sent alongside, for inviting them into a
        // room.
        mModel.post(Constant.FAN_LIST_NO_PAGE, FanListNoPageBean.class, new IMineModel.OnMineReply<FanListNoPageBean>() {
            @Override
            public void onMineReplySuccess(FanListNoPageBean bean) {
                mMvpView.fanListNoPageSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("查询粉丝失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2(), "roomId", mMvpView.getRoomId());
    }

    //我的全部关注(邀请进房间)
    public void followListNoPage() {
        // Mirrors the no-page fan request above, but for followed users.
        mModel.post(Constant.FOLLOW_LIST_NO_PAGE, FollowListNoPageBean.class, new IMineModel.OnMineReply<FollowListNoPageBean>() {
            @Override
            public void onMineReplySuccess(FollowListNoPageBean bean) {
                mMvpView.followListNoPageSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("查询关注失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2(), "roomId", mMvpView.getRoomId());
    }

    //关注
    public void addFollow() {
        // otherId is the user to follow; the ResultBean goes to addFollowSuccess without any code
        // check here.
        mModel.post(Constant.ADD_FOLLOW, ResultBean.class, new IMineModel.OnMineReply<ResultBean>() {
            @Override
            public void onMineReplySuccess(ResultBean bean) {
                mMvpView.addFollowSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("关注失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2(), "otherId", mMvpView.getOtherId());
    }

    //取消关注
    public void cancelFollow() {
        // Same parameters as addFollow on a different endpoint; the view callback gets the
        // ResultBean whatever code it carries.
        mModel.post(Constant.CANCEL_FOLLOW, ResultBean.class, new IMineModel.OnMineReply<ResultBean>() {
            @Override
            public void onMineReplySuccess(ResultBean bean) {
                mMvpView.cancelFollowSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("取消关注失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2(), "otherId", mMvpView.getOtherId());
    }
}
