package com.example.swp.suiyiliao.utils;

import java.security.MessageDigest;

/**
 * MD5 digest of a text as 32 lower-case hex digits (passwords are sent this way).
 */
public class Md5Utils {

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
