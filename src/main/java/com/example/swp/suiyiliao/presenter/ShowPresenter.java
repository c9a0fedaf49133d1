/*
 * Lists and creates rooms of an exchange area through the show model, taking every request value
 * from the view. Both calls give the model an IShowModel.Reply built with the view and a failure
 * text, and override only onShowSuccess. The view and the failure text go to the Reply
 * constructor; no failure method is written here.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.CreateRoomBean;
import com.example.swp.suiyiliao.bean.QueryRoomBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IShowModel;
import com.example.swp.suiyiliao.imodel.Impl.ShowModelImpl;
import com.example.swp.suiyiliao.iviews.IShowView;
import com.example.swp.suiyiliao.utils.Constant;

/**
 * Rooms of the exchange areas: listing and creating.
 */
public class ShowPresenter extends BasePresenter<IShowView> {
    private IShowModel showModel = new ShowModelImpl();

    public ShowPresenter(Context context) {
    }

    /**
     * 查询交流区的房间（按名称搜索，分页）
     */
    public void queryRoom() {
        // The view passed to Reply is the one held when the request is built, while onShowSuccess
        // reads mMvpView again when it runs.
        showModel.post(Constant.QUERY_ROOM, QueryRoomBean.class, new IShowModel.Reply<QueryRoomBean>(mMvpView, "查询房间失败") {
            @Override
            public void onShowSuccess(QueryRoomBean bean) {
                mMvpView.queryRoomSuccess(bean);
            }
        }, "areaId", mMvpView.getAreaId(), "content", mMvpView.getContent(),
                "index", mMvpView.getIndex(), "number", mMvpView.getNumber());
    }

    /**
     * 创建房间
     */
    public void createRoom() {
        // Eight name-value pairs describe the new room, and the creating user is the view's
        // getUserId_2.
        showModel.post(Constant.CREATE_ROOM, CreateRoomBean.class, new IShowModel.Reply<CreateRoomBean>(mMvpView, "创建房间失败") {
            @Override
            public void onShowSuccess(CreateRoomBean bean) {
                mMvpView.createRoomSuccess(bean);
            }
        }, "userId", mMvpView.getUserId_2(), "areaId", mMvpView.getAreaId(), "type", mMvpView.getType(),
                "roomName", mMvpView.getRoomName(), "roomType", mMvpView.getRoomType(), "roomInfo", mMvpView.getRoomInfo(),
                "background", mMvpView.getBackground(), "roomCount", mMvpView.getRoomCount());
    }
}
