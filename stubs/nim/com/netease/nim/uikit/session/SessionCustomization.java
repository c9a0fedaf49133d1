// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): how a chat screen is customised (carried in the intent; the plain screens need nothing from it).
package com.netease.nim.uikit.session;

import java.io.Serializable;

public class SessionCustomization implements Serializable {
}
