/*
 * Connects the generic PlatformTmp flow to the UCGameSdk channel. Settings captured in
 * attachBaseContext feed init, and later calls are forwarded to the SDK: login, pay, logout, exit
 * and the role reports. mEventReceiver turns the SDK's asynchronous events back into
 * PlatformCallback results. A login-success event stores the session id and starts the server
 * check in verify, whose reply becomes the login result. Payment first gets a signed order from
 * the platform server, then hands the signed amount to the SDK in sdkPay.
 */
package com.talrovio.platform.jygame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.talrovio.android.framework.JsonUtils;
import com.talrovio.android.framework.common.util.LogUtils;
import com.talrovio.android.framework.json.JSONObject;
import com.talrovio.onesdk.http.request.ReqSDKOrderParams;
import com.talrovio.onesdk.http.response.RespDTO;
import com.talrovio.onesdk.http.response.bean.OSCreateOrderBean;
import com.talrovio.onesdk.platform.PlatformCallback;
import com.talrovio.onesdk.platform.PlatformListener;
import com.talrovio.onesdk.platform.PlatformTmp;
import com.talrovio.onesdk.platform.internal.PlatformData;
import com.talrovio.onesdk.platform.internal.PlatformHttp;
import com.talrovio.onesdk.platform.internal.callback.OSCommonListener;
import com.talrovio.onesdk.platform.internal.data.GameParams;
import com.talrovio.onesdk.view.dialog.PrivacyListener;
import com.talrovio.onesdk.view.dialog.PrivacyManager;
import com.talrovio.onesdk.view.dialog.SwitchPrivacyListener;
import com.talrovio.onesdk.view.dialog.UserPrivacyDialog;

import java.util.Map;

/**
 * 九游渠道登录实现方式
 */
public class JYGameImpl extends PlatformTmp {
    /**
     * Session id from the most recent login-success event. verify reads it both for the server
     * check and for the account-switch callback, so it must be set before verify runs.
     */
    private String mSid;
    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile JYGameImpl mInstance;
    /**
     * 屏幕方向，0-竖版，其他-横版
     */
    private String mOrientations;
    /**
     * 九游游戏ID
     */
    private String mGameId;
    /**
     * Only the exact value "1" tells the SDK that the game has already requested permissions. Any
     * other value, including a missing key, sends false.
     */
    private String mJyPermissionWin;

    private JYGameImpl() {
    }

    /**
     * The first check avoids locking once the instance exists. The second check, inside the lock,
     * stops two racing threads from each creating an instance.
     */
    public static JYGameImpl getInstance() {
        if (mInstance == null) {
            synchronized (JYGameImpl.class) {
                if (mInstance == null) {
                    mInstance = new JYGameImpl();
                }
            }
        }
        return mInstance;
    }

    @Override
    public String getModuleVersion() {
        return "2.0.4.0";
    }

    @Override
    public int getRealNameType() {
        return 2;
    }

    @Override
    public int hasProtocol() {
        return 1;
    }

    @Override
    public int hasAntiAddiction() {
        return 2;
    }

    @Override
    public boolean hasForum() {
        return false;
    }

    @Override
    public boolean hasFloatWindow() {
        return false;
    }

    @Override
    public boolean hasCustomerService() {
        return false;
    }

    @Override
    public boolean hasUserCenter() {
        return false;
    }

    @Override
    public int getLogoutType() {
        return 114;
    }

    @Override
    public void attachBaseContext(Context context, Map<String, String> params) {
        super.attachBaseContext(context, params);
        // A missing key leaves the field null. attachBaseContext must run before init, because
        // init parses these fields.
        mOrientations = params.get("orientations");
        mGameId = params.get("game_id");
        mJyPermissionWin = params.get("jy_permission_win");
    }

    @Override
    public void resetActivity(Activity activity) {
        super.resetActivity(activity);
        // Later SDK calls pass mActivity, so login, logout, exit, pay and role reports use the
        // activity set here after a reset.
        mActivity = activity;
    }

    @Override
    public void init(final Activity activity) {
        super.init(activity);
        try {
            //设置事件回调监听器
            UCGameSdk.defaultSdk().registerSDKEventReceiver(mEventReceiver);
            ParamInfo pi = new ParamInfo();
            // A missing or non-numeric game_id throws NumberFormatException here. The catch below
            // reports that as an init failure with code -2, and initSdk is never reached.
            pi.setGameId(Integer.parseInt(mGameId));
            // Only the exact string "0" selects portrait. For example, "1", "" or null all select
            // landscape.
            pi.setOrientation("0".equals(mOrientations) ? UCOrientation.PORTRAIT : UCOrientation.LANDSCAPE);
            SDKParams sdkParams = new SDKParams();
            sdkParams.put("gameParams", pi);
            // The receiver is registered before initSdk, so init success or failure events are not
            // missed.
            sdkParams.put("game_had_request_permission", "1".equals(mJyPermissionWin));
            UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
            // Covers failures thrown synchronously. Failures the SDK reports later arrive through
            // onInitFailed instead.
            PlatformCallback.getInstance().initResult(getCallBackMsg(-2, "init failed" + e.toString()), -2);
        }
    }

    @Override
    public void login(Map<String, Object> extras) {
        super.login(extras);
        try {
            // Returns at once. The outcome arrives as event 4 or 5 on mEventReceiver.
            UCGameSdk.defaultSdk().login(mActivity, null);//登陆
        } catch (Exception e) {
            e.printStackTrace();
            PlatformCallback.getInstance().loginResult(getCallBackMsg(-2, "login failed" + e.toString()), -2);
        }
    }

    @Override
    public void pay(ReqSDKOrderParams params) {
        super.pay(params);
        // The extra field is cleared before the order request is sent.
        params.setExtra("");
        PlatformHttp.getOrderIdOther(params, new OSCommonListener() {
            @Override
            public void onFinish(RespDTO data) {
                try {
                    // A non-200 reply forwards the server's own message and code unchanged, and no
                    // SDK payment starts.
                    if (data.code != 200) {
                        PlatformCallback.getInstance().payResultContrast(data.msg, data.code);
                        return;
                    }
                    // A reply whose data is not an OSCreateOrderBean throws ClassCastException,
                    // which the catch below reports with code -2.
                    OSCreateOrderBean orderBean = (OSCreateOrderBean) data.data;
                    String order_id = orderBean.getOrder_id();
                    int amount = orderBean.getAmount();
                    String pid = orderBean.getReal_pid();
                    // The order id is reported before the SDK payment starts, so the caller
                    // already has it even if payment later fails.
                    PlatformCallback.getInstance().orderIdResult(order_id, pid);
                    //获取 account
                    String account_id = PlatformData.getInstance().getGameData().getAccountId();
                    LogUtils.d("order_id = " + order_id + "; amount = " + amount + "; pid = " + pid);
                    //解析 extra
                    JSONObject jsonObject = JsonUtils.parseObject(orderBean.getExtra());
                    if (jsonObject != null) {
                        String sign = jsonObject.getString("sign");
                        String origin_amount = jsonObject.getString("amount");
                        //九游支付
                        sdkPay(order_id, String.valueOf(origin_amount), sign, account_id);
                    } else {
                        // Reached only when extra cannot be parsed into an object. A parsed object
                        // that lacks sign still goes on to sdkPay.
                        PlatformCallback.getInstance().payResultContrast(getCallBackMsg(-1, "sign is empty"), -1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Also catches a null data.data or a null game-data object, reporting it with
                    // code -2.
                    PlatformCallback.getInstance().payResultContrast(getCallBackMsg(-2, e.toString()), -2);
                }
            }
        });
    }

    @Override
    public void logout() {
        super.logout();
        try {
            // 调用注销接口
            UCGameSdk.defaultSdk().logout(mActivity, null);
        } catch (Exception e) {
            e.printStackTrace();
            // Only synchronous failures land here. A failure reported asynchronously comes back as
            // event 14, with the same trailing 109.
            PlatformCallback.getInstance().logoutResult("logout failed" + e.toString(), -2, 109);
        }
    }

    @Override
    public void exit() {
        super.exit();
        try {
            UCGameSdk.defaultSdk().exit(mActivity, null);
        } catch (Exception e) {
            e.printStackTrace();
            // A thrown exception is reported with the same code 104 as the exit-canceled event.
            PlatformCallback.getInstance().exitResultNew("exit cancel" + e.toString(), 104);
        }
    }

    @Override
    public void onEnterGame() {
        super.onEnterGame();
        // Entering the game, creating a role and levelling up each send the same full role
        // snapshot.
        submitGameData();
    }

    @Override
    public void onCreateRole() {
        super.onCreateRole();
        submitGameData();
    }

    @Override
    public void onLevelUp() {
        super.onLevelUp();
        submitGameData();
    }

    @Override
    public void openProtocol(final Activity activity, final PlatformListener.protocolCallBack callBack) {
        // In all three branches, callBack.finish runs only when the result is "1".
        PrivacyManager.showPrivacy(new SwitchPrivacyListener() {
            @Override
            public void updatePrivacy(String protocolContent, int versionCode) {
                PlatformCallback.getInstance().protocolResult("1");
                callBack.finish();
            }

            @Override
            public void defaultPrivacy() {
                Bundle bundle = new Bundle();
                bundle.putString("platform_PRI_LINK", "九游隐私协议：https://a.9game.cn/tpl/pc/app/private.html");
                UserPrivacyDialog dialog = new UserPrivacyDialog();
                dialog.setArguments(bundle);
                dialog.setmPrivacyListener(new PrivacyListener() {
                    @Override
                    public void onClickResult(boolean isAgreePrivacy) {
                        if (isAgreePrivacy) {
                            PlatformCallback.getInstance().protocolResult("1");
                            callBack.finish();
                        } else {
                            // On refusal only "0" is reported, and callBack.finish is not called.
                            PlatformCallback.getInstance().protocolResult("0");
                        }
                    }
                });
                // Uses the framework FragmentManager, so activity must still be attached when the
                // default privacy branch runs.
                dialog.show(activity.getFragmentManager(), "UserPrivacyDialog");
            }

            @Override
            public void agreePrivacy() {
                PlatformCallback.getInstance().protocolResult("1");
                callBack.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The receiver registered in init is removed here, so events stop reaching this instance
        // after destruction.
        super.onDestroy();
        //注销事件回调监听器
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(mEventReceiver);
    }

    /**
     * Always returns an empty string, so callers get no stored real-name state from this channel.
     */
    @Override
    public String queryLastRealNameState() {
        // 查询最后一次实名状态
        return "";
    }

    /**
     * 后台登陆校验
     *
     * @param isChangeAccount true:切换账号 false:登录
     */
    private void verify(final boolean isChangeAccount) {
        // 服务器验证 session
        String param = PluginBase.assembleLoginParam(mGameId, mSid);
        // The JSON holding game_id and sid is turned into a token. The server checks the session
        // using that token.
        String token = PlatformHttp.generateToken(param);
        PlatformHttp.loginVerify("", token, new OSCommonListener() {
            @Override
            public void onFinish(RespDTO data) {
                // 登陆验证返回并进行下一步处理
                PlatformCallback.getInstance().loginResult(JsonUtils.toJSONString(data), data.code);
                // Runs only on the account-switch path. It reports the switch to the SDK as
                // successful whatever data.code the server returned.
                if (isChangeAccount) {
                    GameParams gameData = PlatformData.getInstance().getGameData();
                    //服务器验证切换账号 session 返回数据验证状态
                    SDKParams sdkParams = new SDKParams();
                    sdkParams.put("sid", mSid);
                    sdkParams.put("success", true);
                    // The account id is read at reply time, so it reflects whatever game data the
                    // login result above produced.
                    sdkParams.put("account_id", gameData.getAccountId());
                    try {
                        //通知九游SDK账号切换成功了
                        UCGameSdk.defaultSdk().switchAccountCallback(mActivity, sdkParams);

                    } catch (AliNotInitException e) {
                        // These two SDK exceptions are only logged. No failure callback follows,
                        // because the login result was already delivered.
                        LogUtils.d("isChangeAccount 未初始化或正在初始化时" + e.toString());
                    } catch (AliLackActivityException e) {
                        LogUtils.d("isChangeAccount activity为空" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * 九游发起支付代码
     */
    private void sdkPay(String orderId, String totalPrice, String signature, String accountId) {

        // totalPrice and signature come straight from the server's extra JSON. signType is fixed
        // to MD5 for that signature.
        SDKParams sdkParams = new SDKParams();
        // 订单金额
        sdkParams.put("amount", totalPrice);
        // 您的游戏内部订单ID
        sdkParams.put("cpOrderId", orderId);
        // 账号ID
        sdkParams.put("accountId", accountId);
        // 签名类型
        sdkParams.put("signType", "MD5");
        // 签名
        sdkParams.put("sign", signature);
        try {
            UCGameSdk.defaultSdk().pay(mActivity, sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
            // Only synchronous failures are reported here. A user leaving the payment screen
            // arrives later as event 8.
            PlatformCallback.getInstance().payResultContrast("pay failed" + e.toString(), -2);
        }
    }

    /**
     * Reads the current shared game data each time, so the values sent are whatever was stored
     * before the hook fired.
     */
    private void submitGameData() {
        GameParams gameData = PlatformData.getInstance().getGameData();
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("roleId", gameData.getRoleId());
        sdkParams.put("roleName", gameData.getRoleName());
        sdkParams.put("roleLevel", gameData.getRoleLevel());
        // A missing role_create_time is sent as "0".
        sdkParams.put("roleCTime", gameData.getData("role_create_time", "0"));
        sdkParams.put("zoneId", gameData.getSpServerId());
        sdkParams.put("zoneName", gameData.getServerName());
        try {
            // Failures are only printed. The game gets no callback for role reports.
            UCGameSdk.defaultSdk().submitRoleData(mActivity, sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SDKEventReceiver mEventReceiver = new SDKEventReceiver() {
        /**
         *	回调监听
         *	监听初始化成功
         */
        @Subscribe(event = 1)
        private void onInitSuccess() {
            PlatformCallback.getInstance().initResult("init success", 200);
        }

        /**
         *	回调监听
         *	监听初始化失败
         */
        @Subscribe(event = 2)
        private void onInitFailed(String message) {
            PlatformCallback.getInstance().initResult(getCallBackMsg(-2, message), -2);
        }

        /**
         *	回调监听
         *	监听登录成功
         */
        @Subscribe(event = 4)
        private void onLoginSuccess(String sid) {
            // The sid is stored before verify, which reads it from the field rather than taking it
            // as an argument.
            mSid = sid;
            LogUtils.d("ON_ACCOUNT_SWITCH_REQUEST onLoginSuccess");
            verify(false);//游戏自己的方法，进行验证
        }

        /**
         *	回调监听
         *	监听登录失败
         */
        @Subscribe(event = 5)
        private void onLoginFailed(String message) {
            PlatformCallback.getInstance().loginResult(getCallBackMsg(-2, message), -2);
        }

        /**
         *	回调监听
         *	监听创建订单成功
         */
        @Subscribe(event = 7)
        private void onCreateOrderSuccess(OrderInfo orderInfo) {
            LogUtils.d("onCreateOrderSuccess getOrderAmount:" + orderInfo.getOrderAmount() + "getOrderId:"
                    + orderInfo.getOrderId() + "getPayWayName:" + orderInfo.getPayWayName()
            );
        }

        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo orderInfo) {
            LogUtils.d("orderInfo  " + orderInfo.getOrderId() + "   " + orderInfo.getPayWayName() + "  " + orderInfo.getPayWay() + "  " + orderInfo.getOrderAmount());
            // Leaving payment is reported with code 201, not as a success or a failure.
            PlatformCallback.getInstance().payResultContrast("pay finish", 201);
        }

        /**
         *	回调监听
         *	监听注销成功
         */
        @Subscribe(event = 13)
        private void onLogoutSuccess() {
            PlatformCallback.getInstance().logoutResult("logout success", 200, 109);
        }

        /**
         *	回调监听
         *	监听注销失败
         */
        @Subscribe(event = 14)
        private void onLogoutFailed() {
            LogUtils.e("onLogoutFailed:");
            PlatformCallback.getInstance().logoutResult("logout failed", -2, 109);
        }

        /**
         *	回调监听
         *	监听退出成功
         */
        @Subscribe(event = 15)
        private void onExitSuccess() {
            PlatformCallback.getInstance().exitResultNew("exit success", 103);
        }

        /**
         *	回调监听
         *	监听退出取消
         */
        @Subscribe(event = 16)
        private void onExitCanceled() {
            PlatformCallback.getInstance().exitResultNew("exit cancel", 104);
        }

        private void showGameEnterScene() {
        }

        private void logoutGameRole() {
        }

        private void enterGameRole() {
        }

        /**
         *	回调监听
         *	账号切换请求，按注销成功处理
         */
        @Subscribe(event = 23)
        private void onAccountSwitchRequest(final String sid) {
            // A switch request is reported as a completed logout, so the game goes back through
            // its own logout handling.
            PlatformCallback.getInstance().logoutResult("logout success", 200, 109);
        }

    };
}
