// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): the text shown for an account's online state (online state is off in-process, so there is none).
package com.netease.nim.uikit;

public interface OnlineStateContentProvider {
    String getDetailDisplay(String account);
}
