// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): the app's aliases for accounts.
package com.netease.nim.uikit.contact;

public interface ContactProvider {
    /** The alias shown instead of the account's name, or null. */
    String getAlias(String account);
}
