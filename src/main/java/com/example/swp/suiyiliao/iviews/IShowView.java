/*
 * View contract of twelve String accessors and seven callbacks, each callback typed to a different
 * bean so the argument type alone identifies which reply arrived.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.AllCourseBean;
import com.example.swp.suiyiliao.bean.CarouselPictureBean;
import com.example.swp.suiyiliao.bean.CountryCourseBean;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.CreateRoomBean;
import com.example.swp.suiyiliao.bean.QueryRoomBean;
import com.example.swp.suiyiliao.bean.ShowBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IShowView extends MvpView {
    /**
     * getRoomCount returns String, so the interface sets no numeric type or range for it.
     */
    String getRoomCount();

    String getRoomInfo();

    String getBackground();

    void showSuccess(ShowBean showBean);

    /**
     * getIds returns one String, so how several identifiers are joined within it is not fixed by
     * this contract.
     */
    String getIds();

    String getType();

    String getAreaId();

    String getRoomType();

    String getUserId_2();

    void countryCourseSuccess(CountryCourseBean courseBean);

    void countryVideoSuccess(CountryVideoBean videoBean);

    void allCourseSuccess(AllCourseBean allCourseBean);

    String getIndex();

    String getNumber();

    String getContent();

    String getRoomName();

    void createRoomSuccess(CreateRoomBean createRoomBean);

    void queryRoomSuccess(QueryRoomBean queryRoomBean);

    void carouselPictureSuccess(CarouselPictureBean bean);
}
