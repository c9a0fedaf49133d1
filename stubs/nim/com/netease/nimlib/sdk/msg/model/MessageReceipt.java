// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): a read receipt of a P2P session (the other party's device would send it; none comes in-process).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MessageReceipt implements Serializable {
}
