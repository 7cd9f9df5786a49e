// Stand-in for the 9game sign-in and payment SDK: signs users in and answers every payment unpaid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final UCGameSdk sInstance = new UCGameSdk();
    private final Set<SDKEventReceiver> mReceivers = new CopyOnWriteArraySet<>();
    private boolean mInited;
    private String mSid;

    public static UCGameSdk defaultSdk() {
        return sInstance;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        mReceivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        mReceivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) {
        Log.d(TAG, "initSdk " + params);
        Object info = params.get("gameParams");
        mInited = info instanceof ParamInfo && ((ParamInfo) info).getGameId() > 0;
        if (mInited) {
            sendEvent(1, null);
        } else {
            sendEvent(2, "gameParams needs a game id above 0");
        }
    }

    /**
     * This stub signs in at once, with a random UUID as the sid, and fires event 4. The real SDK
     * shows its sign-in screen, and the sid arrives only after the user signs in.
     */
    public void login(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check("login", activity, params);
        mSid = UUID.randomUUID().toString();
        sendEvent(4, mSid);
    }

    public void logout(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check("logout", activity, params);
        boolean signedIn = mSid != null;
        mSid = null;
        sendEvent(signedIn ? 13 : 14, null);
    }

    public void exit(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check("exit", activity, params);
        sendEvent(15, null);
    }

    public void pay(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check("pay", activity, params);
        for (String key : new String[]{"amount", "cpOrderId", "accountId", "signType", "sign"}) {
            if (params.get(key) == null) {
                throw new IllegalArgumentException("pay needs " + key);
            }
        }
        OrderInfo order = new OrderInfo((String) params.get("cpOrderId"), Float.parseFloat((String) params.get("amount")));
        sendEvent(7, order);
        // The user leaves the payment screen without paying.
        sendEvent(8, order);
    }

    /**
     * Here only the init and activity checks run and the call is logged. The real SDK also sends
     * the role data to its server.
     */
    public void submitRoleData(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check("submitRoleData", activity, params);
    }

    public void switchAccountCallback(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check("switchAccountCallback", activity, params);
    }

    /**
     * Calls, on each registered receiver, its @Subscribe method for the event, with arg where it takes one.
     */
    public void sendEvent(int event, Object arg) {
        Log.d(TAG, "event " + event + " " + arg);
        for (SDKEventReceiver receiver : mReceivers) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.event() != event) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    if (method.getParameterCount() == 0) {
                        method.invoke(receiver);
                    } else {
                        method.invoke(receiver, arg);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private void check(String call, Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        Log.d(TAG, call + " " + params);
        if (!mInited) {
            throw new AliNotInitException(call + " before init");
        }
        if (activity == null) {
            throw new AliLackActivityException(call + " without an activity");
        }
    }
}
