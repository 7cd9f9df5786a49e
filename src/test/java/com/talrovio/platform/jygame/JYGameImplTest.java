/*
 * Tests JYGameImpl under Robolectric by driving it as the host would and checking the last log
 * line of each SDK call or result, since UCGameSdk and PlatformCallback report only through the
 * log. The platform, the SDK and PrivacyManager keep their state in singletons or statics, so
 * init, sign-in and agreement outlive a call. For that reason each test runs its own start.
 */
package com.talrovio.platform.jygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import cn.uc.gamesdk.UCGameSdk;

import com.talrovio.onesdk.http.request.ReqSDKOrderParams;
import com.talrovio.onesdk.platform.internal.PlatformData;
import com.talrovio.onesdk.platform.internal.data.GameParams;
import com.talrovio.onesdk.view.dialog.PrivacyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JYGameImplTest {
    /**
     * getInstance gives every test the same platform, which is why tearDown calls onDestroy.
     */
    private final JYGameImpl platform = JYGameImpl.getInstance();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The last test shows that onDestroy stops SDK events from becoming results, so one test's
     * platform does not answer the next test's events.
     */
    @After
    public void tearDown() {
        platform.onDestroy();
    }

    /**
     * The host's part: the channel settings, then init.
     */
    private void start(String gameId, String orientations, String permission) {
        // The settings must be attached before init. Orientation "0" gives PORTRAIT and "1" gives
        // LANDSCAPE; permission "1" gives game_had_request_permission=true and "0" gives false.
        Map<String, String> params = new HashMap<>();
        params.put("game_id", gameId);
        params.put("orientations", orientations);
        params.put("jy_permission_win", permission);
        platform.attachBaseContext(activity, params);
        platform.init(activity);
    }

    /**
     * The last log line that starts with the given call or result name.
     */
    private static String last(String name) {
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The space keeps "pay" from matching "payResultContrast ...". Lines of every tag are
            // scanned, so where the host and the SDK log the same name, the later line wins.
            if (item.msg.startsWith(name + " ")) {
                found = item.msg;
            }
        }
        return found;
    }

    @Test
    public void initReportsSuccessWithPortraitAndPermission() {
        start("1234", "0", "1");
        assertEquals("initResult [init success, 200]", last("initResult"));
        assertTrue(last("initSdk").contains("gameId=1234, orientation=PORTRAIT"));
        assertTrue(last("initSdk").contains("game_had_request_permission=true"));
    }

    @Test
    public void initFailsOnBadGameIdAndOnFailedEvent() {
        // A non-numeric id fails inside the platform with -2 before the SDK is called. The null
        // check relies on the log starting empty in each test.
        start("abc", "1", "0");
        assertTrue(last("initResult").endsWith(", -2]"));
        assertNull(last("initSdk"));
        // Id 0 parses, but the SDK accepts only ids above 0 and fires event 2. Its message comes
        // back wrapped as getCallBackMsg JSON with code -2.
        start("0", "1", "0");
        assertTrue(last("initSdk").contains("orientation=LANDSCAPE"));
        assertTrue(last("initSdk").contains("game_had_request_permission=false"));
        assertEquals("initResult [{\"code\":-2,\"msg\":\"gameParams needs a game id above 0\"}, -2]", last("initResult"));
    }

    @Test
    public void privacyAgreementGoesThreeWays() {
        boolean[] finished = {false};
        // Negative goes first because only result "1" records agreement, so the second pass still
        // shows the dialog. The false check in that pass also proves that refusing never calls
        // finish.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            platform.openProtocol(activity, () -> finished[0] = true);
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getFragmentManager()
                    .findFragmentByTag("UserPrivacyDialog")).getDialog();
            assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                    .contains("https://a.9game.cn/tpl/pc/app/private.html"));
            assertFalse(finished[0]);
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertEquals(button == DialogInterface.BUTTON_POSITIVE ? "protocolResult [1]" : "protocolResult [0]",
                    last("protocolResult"));
        }
        assertTrue(finished[0]);
        // Agreed before: no dialog.
        ShadowLog.clear();
        finished[0] = false;
        platform.openProtocol(new Activity(), () -> finished[0] = true);
        assertTrue(finished[0]);
        assertEquals("protocolResult [1]", last("protocolResult"));
        // The host's newer text.
        PrivacyManager.setPrivacy("new terms", 2);
        ShadowLog.clear();
        finished[0] = false;
        platform.openProtocol(new Activity(), () -> finished[0] = true);
        assertTrue(finished[0]);
        assertEquals("protocolResult [1]", last("protocolResult"));
    }

    @Test
    public void loginVerifiesTheSidWithTheServer() {
        start("1234", "0", "1");
        platform.login(new HashMap<>());
        // The sid is random, so it is read back from the SDK's event 4 line; for example, sid abc
        // would give account id 1234-abc.
        String sid = last("event 4").substring("event 4 ".length());
        assertEquals("loginResult [{\"code\":200,\"msg\":\"ok\",\"data\":{\"account_id\":\"1234-" + sid + "\"}}, 200]",
                last("loginResult"));
    }

    @Test
    public void loginFailsBeforeInitAndOnFailedEvent() {
        start("0", "0", "1");
        // Game id 0 leaves the SDK not inited, so its login throws AliNotInitException, which ends
        // up in loginResult.
        platform.login(new HashMap<>());
        assertTrue(last("loginResult").contains("AliNotInitException"));
        start("1234", "0", "1");
        UCGameSdk.defaultSdk().sendEvent(5, "user cancelled");
        assertEquals("loginResult [{\"code\":-2,\"msg\":\"user cancelled\"}, -2]", last("loginResult"));
    }

    @Test
    public void accountSwitchRequestIsReportedAsLogout() {
        start("1234", "0", "1");
        // Event 23, sent by hand, is expected to come out as a logout result of type 109.
        UCGameSdk.defaultSdk().sendEvent(23, "new-sid");
        assertEquals("logoutResult [logout success, 200, 109]", last("logoutResult"));
    }

    @Test
    public void payHandsTheServersOrderToTheSdk() {
        start("1234", "0", "1");
        platform.login(new HashMap<>());
        ReqSDKOrderParams order = new ReqSDKOrderParams();
        order.setProductId("gem_60");
        order.setAmount(600);
        platform.pay(order);
        // Splitting "orderIdResult [id, gem_60]" on "[" or "," puts the order id at index 1.
        String orderId = last("orderIdResult").split("[\\[,]")[1];
        assertTrue(last("orderIdResult").endsWith(", gem_60]"));
        String pay = last("pay");
        // 600 fen must reach the SDK as 6.00, and signing in first stored the accountId that the
        // SDK requires. The SDK never pays, so "pay finish" with 201 is the last report.
        assertTrue(pay.contains("cpOrderId=" + orderId) && pay.contains("amount=6.00") && pay.contains("signType=MD5"));
        assertTrue(pay.contains("accountId=" + PlatformData.getInstance().getGameData().getAccountId()));
        assertEquals("payResultContrast [pay finish, 201]", last("payResultContrast"));
    }

    @Test
    public void payPassesTheServersRefusal() {
        start("1234", "0", "1");
        ReqSDKOrderParams order = new ReqSDKOrderParams();
        order.setProductId("gem_60");
        // The amount stays 0, so the server refuses with 400 before any order exists, and that
        // refusal is passed on unchanged.
        platform.pay(order);
        assertEquals("payResultContrast [an order needs an amount above 0 and a product id, 400]", last("payResultContrast"));
        assertNull(last("orderIdResult"));
    }

    @Test
    public void roleDataIsSubmittedOnEnterCreateAndLevelUp() {
        start("1234", "0", "1");
        GameParams game = PlatformData.getInstance().getGameData();
        game.setData("role_id", "r1");
        game.setData("role_name", "Hero");
        game.setData("role_level", "7");
        game.setData("sp_server_id", "s1");
        game.setData("server_name", "Server 1");
        platform.onEnterGame();
        platform.onCreateRole();
        platform.onLevelUp();
        // Counting only the SDK tag skips the host's own hook lines; one submit per call gives 3.
        assertEquals(3, ShadowLog.getLogsForTag("UCGameSdk").stream().filter(i -> i.msg.startsWith("submitRoleData ")).count());
        String data = last("submitRoleData");
        for (String field : new String[]{"roleId=r1", "roleName=Hero", "roleLevel=7", "roleCTime=0", "zoneId=s1", "zoneName=Server 1"}) {
            assertTrue(field, data.contains(field));
        }
    }

    @Test
    public void logoutSucceedsOnceSignedInAndFailsSignedOut() {
        start("1234", "0", "1");
        platform.login(new HashMap<>());
        // After sign-in the SDK fires event 13, reported as success. With no sid left, the second
        // logout fires 14, reported as failed.
        platform.logout();
        assertEquals("logoutResult [logout success, 200, 109]", last("logoutResult"));
        platform.logout();
        assertEquals("logoutResult [logout failed, -2, 109]", last("logoutResult"));
    }

    @Test
    public void exitSucceedsOrIsCancelled() {
        start("1234", "0", "1");
        platform.exit();
        assertEquals("exitResultNew [exit success, 103]", last("exitResultNew"));
        // exit fires event 15; event 16, sent by hand, is expected to come out as cancel.
        UCGameSdk.defaultSdk().sendEvent(16, null);
        assertEquals("exitResultNew [exit cancel, 104]", last("exitResultNew"));
    }

    @Test
    public void laterCallsUseTheResetActivityAndDestroyStopsEvents() {
        start("1234", "0", "1");
        // A null reset activity makes the SDK's check throw, which proves that later calls use the
        // reset activity rather than the one from init.
        platform.resetActivity(null);
        platform.exit();
        assertTrue(last("exitResultNew").contains("AliLackActivityException"));
        platform.resetActivity(activity);
        platform.exit();
        assertEquals("exitResultNew [exit success, 103]", last("exitResultNew"));
        platform.onDestroy();
        // Clearing first leaves only what the exit after destroy logs.
        ShadowLog.clear();
        platform.exit();
        assertNull(last("exitResultNew"));
    }
}
