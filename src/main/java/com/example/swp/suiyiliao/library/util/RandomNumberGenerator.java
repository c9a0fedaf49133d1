/*
 * Builds a name from the current milliseconds followed by a random six-digit number from 100000 to
 * 999999.
 */
package com.example.swp.suiyiliao.library.util;

import java.util.Random;

/**
 * 随机数：用作音频房间名
 */
public class RandomNumberGenerator {

    public static String generateNumber2() {
        return System.currentTimeMillis() + String.valueOf(100000 + new Random().nextInt(900000));
    }
}
