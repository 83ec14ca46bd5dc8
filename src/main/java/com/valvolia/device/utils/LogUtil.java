/*
 * Passes messages to android.util.Log. String.valueOf turns a null message into the text "null"
 * before Log receives it.
 */
package com.valvolia.device.utils;

import android.util.Log;

/**
 * Log output of the device layer, to logcat.
 */
public class LogUtil {
    /**
     * This tag is used only by the one-argument d; the other methods take the caller's tag.
     */
    private static final String TAG = "CFDLink";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
