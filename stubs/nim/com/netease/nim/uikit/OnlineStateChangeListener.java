// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): told when accounts' online states change (never in-process).
package com.netease.nim.uikit;

import java.util.Set;

public interface OnlineStateChangeListener {
    void onlineStateChange(Set<String> accounts);
}
