// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): what a non-text message carries.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
}
