/*
 * View contract of three String accessors, one List accessor and three callbacks; the two upload
 * callbacks share the UserFaceBean type.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.H5ShareBean;
import com.example.swp.suiyiliao.bean.UserFaceBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

import java.util.List;

public interface IDataEditingView extends MvpView{
    String getUserId_2();
    /**
     * Returns a List, so several entries may be supplied at once.
     */
    List<String> getImageFaceFile();
    void uploadFaceImageSuccess(UserFaceBean face);

    void uploadAudioSuccess(UserFaceBean audio);
    String getAudio();

    String getPType();
    void downloadH5Success(H5ShareBean h5ShareBean);


}
