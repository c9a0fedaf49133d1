// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the options of NIMClient.init (nothing in-process reads them).
package com.netease.nimlib.sdk;

public class SDKOptions {
}
