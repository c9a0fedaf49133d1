// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): the text shown for an account's online state (given by the app; none means online state is off).
package com.netease.nim.uikit;

public interface OnlineStateContentProvider {
    String getDetailDisplay(String account);
}
