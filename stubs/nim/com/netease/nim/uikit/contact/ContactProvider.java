// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): the app's aliases for accounts (a type NimUIKitChat.init takes; no alias is asked for in-process).
package com.netease.nim.uikit.contact;

public interface ContactProvider {
}
