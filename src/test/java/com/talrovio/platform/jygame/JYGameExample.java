/*
 * Runs the host's whole sequence once against the JYGameImpl singleton under Robolectric: settings
 * and init, the privacy agreement, sign-in, role data, a payment, then logout, exit and destroy.
 * Nothing is asserted. Each result reaches PlatformCallback, which here only logs it, so the run
 * is read from the printed log.
 */
package com.talrovio.platform.jygame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Looper;

import com.talrovio.android.framework.common.util.LogUtils;
import com.talrovio.onesdk.http.request.ReqSDKOrderParams;
import com.talrovio.onesdk.platform.internal.PlatformData;
import com.talrovio.onesdk.platform.internal.data.GameParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 示例：宿主的一次完整调用（Robolectric 作为 Android 宿主），打印到达 PlatformCallback 的每个结果
 */
@RunWith(RobolectricTestRunner.class)
public class JYGameExample {
    @Test
    public void run() {
        // Without this, Robolectric keeps log lines in memory and no result would ever be printed.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JYGameImpl platform = JYGameImpl.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("game_id", "1234567");
        params.put("orientations", "0");
        params.put("jy_permission_win", "1");
        // The settings must be attached before init, which uses them. The unit tests show
        // orientation 0 gives portrait and permission 1 gives game_had_request_permission=true.
        platform.attachBaseContext(activity, params);
        platform.init(activity);

        platform.openProtocol(activity, () -> LogUtils.d("protocol finished"));
        // Idling runs the pending main-looper work that shows the privacy dialog; before that the
        // fragment is not found.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment privacy = (DialogFragment) activity.getFragmentManager().findFragmentByTag("UserPrivacyDialog");
        ((AlertDialog) privacy.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        platform.login(new HashMap<>());
        GameParams game = PlatformData.getInstance().getGameData();
        game.setData("role_id", "10001");
        game.setData("role_name", "Hero");
        game.setData("role_level", "1");
        game.setData("sp_server_id", "1");
        game.setData("server_name", "S1");
        platform.onEnterGame();

        ReqSDKOrderParams order = new ReqSDKOrderParams();
        order.setProductId("gem_60");
        order.setAmount(600);
        platform.pay(order);

        platform.logout();
        platform.exit();
        platform.onDestroy();
    }
}
