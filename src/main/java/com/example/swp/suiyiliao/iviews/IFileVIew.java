/*
 * View contract with three String accessors and three callbacks reporting a File, an Exception, or
 * a float progress value.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.core.mvp.MvpView;

import java.io.File;

public interface IFileVIew extends MvpView{
    void onDownFileSuccess(File file);
    void onDownFileFailed(Exception e);
    void onDownFileProgress(float progress);

    String getLoadUrl();
    String getFileName();
    String getFUrl();

}
