// Stand-in for the host library's channel base class: keeps the activity and logs each hook.
package com.talrovio.onesdk.platform;

import android.app.Activity;
import android.content.Context;

import com.talrovio.android.framework.common.util.LogUtils;
import com.talrovio.onesdk.http.request.ReqSDKOrderParams;

import org.json.JSONObject;

import java.util.Map;

public abstract class PlatformTmp {
    protected Activity mActivity;

    public void attachBaseContext(Context context, Map<String, String> params) {
        LogUtils.d("attachBaseContext " + params);
    }

    public void init(Activity activity) {
        LogUtils.d("init " + activity);
        mActivity = activity;
    }

    public void resetActivity(Activity activity) {
        LogUtils.d("resetActivity " + activity);
    }

    public void login(Map<String, Object> extras) {
        LogUtils.d("login " + extras);
    }

    public void pay(ReqSDKOrderParams params) {
        LogUtils.d("pay " + params.getProductId() + " " + params.getAmount());
    }

    public void logout() {
        LogUtils.d("logout");
    }

    public void exit() {
        LogUtils.d("exit");
    }

    public void onEnterGame() {
        LogUtils.d("onEnterGame");
    }

    public void onCreateRole() {
        LogUtils.d("onCreateRole");
    }

    public void onLevelUp() {
        LogUtils.d("onLevelUp");
    }

    public void onDestroy() {
        LogUtils.d("onDestroy");
    }

    public abstract String getModuleVersion();

    public abstract int getRealNameType();

    public abstract int hasProtocol();

    public abstract int hasAntiAddiction();

    public abstract boolean hasForum();

    public abstract boolean hasFloatWindow();

    public abstract boolean hasCustomerService();

    public abstract boolean hasUserCenter();

    public abstract int getLogoutType();

    public abstract void openProtocol(Activity activity, PlatformListener.protocolCallBack callBack);

    public abstract String queryLastRealNameState();

    public String getCallBackMsg(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":" + JSONObject.quote(msg) + "}";
    }
}
