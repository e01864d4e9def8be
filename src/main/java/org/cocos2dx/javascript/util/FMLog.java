/*
 * Static wrappers over android.util.Log: log writes at debug level and error at error level.
 */
package org.cocos2dx.javascript.util;

import android.util.Log;

import org.cocos2dx.javascript.AppUrlConfig;

// 日志，统一使用 AppUrlConfig.TAG
public class FMLog {

    public static void log(String msg) {
        Log.d(AppUrlConfig.TAG, msg);
    }

    public static void error(String msg) {
        Log.e(AppUrlConfig.TAG, msg);
    }
}
