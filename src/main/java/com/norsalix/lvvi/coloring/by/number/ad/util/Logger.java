/*
 * Writes messages to the error log only while the isDebug switch is on.
 */
package com.norsalix.lvvi.coloring.by.number.ad.util;

import android.util.Log;

public class Logger {
    //测试版本开关
    private static boolean isDebug = true;

    public static void outPut(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

}
