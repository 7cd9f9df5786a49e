// Stand-in for the host's results channel to the game: each result is logged, where the game reads it.
package com.talrovio.onesdk.platform;

import com.talrovio.android.framework.common.util.LogUtils;
import com.talrovio.onesdk.view.dialog.PrivacyManager;

import java.util.Arrays;

public class PlatformCallback {
    private static final PlatformCallback sInstance = new PlatformCallback();

    public static PlatformCallback getInstance() {
        return sInstance;
    }

    public void initResult(String msg, int code) {
        result("initResult", msg, code);
    }

    public void loginResult(String msg, int code) {
        result("loginResult", msg, code);
    }

    public void orderIdResult(String orderId, String productId) {
        result("orderIdResult", orderId, productId);
    }

    public void payResultContrast(String msg, int code) {
        result("payResultContrast", msg, code);
    }

    public void logoutResult(String msg, int code, int type) {
        result("logoutResult", msg, code, type);
    }

    public void exitResultNew(String msg, int code) {
        result("exitResultNew", msg, code);
    }

    public void protocolResult(String result) {
        if ("1".equals(result)) {
            PrivacyManager.agree();
        }
        result("protocolResult", result);
    }

    private void result(String name, Object... args) {
        LogUtils.d(name + " " + Arrays.toString(args));
    }
}
