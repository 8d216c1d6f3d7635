/*
 * Each method forwards to android.util.Log, using the tag health unless one is given.
 */
package com.quaridor.health.utils;

import android.util.Log;

import com.quaridor.health.AppConfig;

/**
 * The app's log, written while AppConfig.DEBUG is on.
 */
public class ZLog {

    private static final String TAG = "health";

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        if (AppConfig.DEBUG) {
            // String.valueOf turns a null message into the text "null", because Log rejects a null
            // message.
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void d(String message) {
        if (AppConfig.DEBUG) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
