// Stand-in for the host's log helper: one tag on android.util.Log.
package com.talrovio.android.framework.common.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "OneSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
