/*
 * Writes debug-level log messages under the fixed tag "LogUtils".
 */
package com.oo.sdk.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String msg) {
        Log.d("LogUtils", msg);
    }
}
