/*
 * Checks each Fgysdk step against a local FusionServer and the stubbed channel API in YSDKApi,
 * whose static fields both script results and record calls. setUp gives each test a fresh server,
 * fresh stub values and a new activity. Tests then drive calls and use await to let worker tasks
 * finish. Between polls, await idles the main looper so that messages, toasts and dialogs land.
 */
package com.syrorix.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.rssdk.config.AppConfig;
import com.rssdk.model.LoginMessageinfo;
import com.rssdk.model.PaymentInfo;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import fusion.FusionServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FgysdkTest {
    /**
     * Toast text expected when the server cannot be reached.
     */
    private static final String NETWORK_FAILED = "网络连接失败，请检查您的网络连接!";
    private FusionServer server;
    private Activity activity;
    private Fgysdk sdk;

    @Before
    public void setUp() throws Exception {
        server = new FusionServer(0);
        AppConfig.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        AppConfig.appId = "1001";
        AppConfig.appKey = "key";
        // These statics outlive a single test because Robolectric keeps one JVM, so they are reset
        // before every test.
        Fgysdk.mRhysdk = null;
        YSDKApi.account = new UserLoginRet(1);
        // Default result the stubbed recharge reports; the resend test replaces it partway
        // through.
        YSDKApi.payResult = new PayRet(0, 2);
        // Null means no recharge has started, which the refusal test relies on.
        YSDKApi.rechargeAmount = null;
        YSDKApi.logouts = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = Fgysdk.getInstatnce(activity);
        sdk.onCreate(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until done holds, for at most seconds. */
    static void await(int seconds, BooleanSupplier done) throws InterruptedException {
        // Deadline in milliseconds: await(5, ...) gives 5000 ms, roughly 250 polls of 20 ms plus
        // looper time.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            // Idling first runs queued main-thread work, such as handler messages and toasts,
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The pause lets worker threads and the server make progress.
            Thread.sleep(20);
        }
    }

    /**
     * Only billno, amount and serverid are set; the other fields stay null and go out as empty
     * form values.
     */
    static PaymentInfo payment(String billno, String amount) {
        PaymentInfo info = new PaymentInfo();
        info.setBillno(billno);
        info.setAmount(amount);
        info.setServerid("1");
        return info;
    }

    /**
     * Counts the verback reports the server recorded for one order id, which tells a first report
     * from a repeat.
     */
    private long reportsOf(String orderid) {
        return server.reports.stream().filter(r -> orderid.equals(r.get("orderid"))).count();
    }

    @Test
    public void startReadsChannelIdAndRegistersOneCallback() {
        // The channel id from this build's manifest, which onCreate must have stored.
        assertEquals("10001", Fgysdk.ver_id);
        assertTrue(YSDKApi.userListener instanceof YSDKCallback);
        // assertSame proves one YSDKCallback instance serves every listener type.
        assertSame(YSDKApi.userListener, YSDKApi.buglyListener);
        assertSame(YSDKApi.userListener, YSDKApi.antiAddictListener);
        assertSame(YSDKApi.userListener, YSDKApi.windowCloseListener);
        assertSame(YSDKApi.userListener, YSDKDemoApi.sPayListener);
    }

    @Test
    public void initTakesTheServersSessionAndContacts() throws Exception {
        List<String> got = new ArrayList<>();
        // Cleared so the assertions below prove that this init stored a session.
        AppConfig.Sessid = null;
        sdk.FgInit(activity, got::add);
        await(5, () -> !got.isEmpty());
        assertEquals(Arrays.asList("success"), got);
        assertEquals(36, AppConfig.Sessid.length());
        assertNotEquals(AppConfig.Sessid, AppConfig.Token);
        assertEquals("800012345", AppConfig.initMap.get("qq"));
        assertEquals("4000012345", AppConfig.initMap.get("phone"));
        assertTrue(Fgysdk.isinit);
    }

    @Test
    public void initWithNoServerShowsToastAndCallsNoListener() throws Exception {
        List<String> got = new ArrayList<>();
        // With the server stopped the connection fails, ApiAsyncTask reports -1, and only the
        // toast appears.
        server.stop();
        sdk.FgInit(activity, got::add);
        await(5, () -> NETWORK_FAILED.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(got.isEmpty());
    }

    @Test
    public void loginGetsServerUidAndKickOutLogsInAgain() throws Exception {
        List<LoginMessageinfo> got = new ArrayList<>();
        UserLoginRet first = YSDKApi.account;
        sdk.FgLogin(activity, info -> got.add((LoginMessageinfo) info));
        await(5, () -> got.size() == 1);
        assertEquals("success", got.get(0).getResult());
        // The server assigns uids per channel open_id, and the SDK must copy them into AppConfig
        // as well.
        assertEquals(server.players.get(first.open_id), got.get(0).getUid());
        assertEquals(got.get(0).getUid(), AppConfig.uid);
        assertEquals(got.get(0).getGametoken(), AppConfig.gametoken);
        // ORDERURL comes from the login answer and carries the uid as its query.
        assertTrue(AppConfig.ORDERURL.endsWith("order?uid=" + AppConfig.uid));

        // Switches to a second account first, so the automatic re-login yields a different player.
        YSDKApi.account = new UserLoginRet(2);
        YSDKApi.loginCallback.onYsdkLoginKickOut(first);
        await(5, () -> got.size() == 2);
        assertEquals(1, YSDKApi.logouts);
        assertEquals(server.players.get(YSDKApi.account.open_id), got.get(1).getUid());
        assertNotEquals(got.get(0).getUid(), got.get(1).getUid());
    }

    @Test
    public void payRechargesAndReportsAndResendsOnlyWhileUnpaid() throws Exception {
        // The first order runs with the default pay result from setUp and ends in one report.
        sdk.FgPay(activity, payment("b1", "6"), billno -> { });
        await(5, () -> server.reports.size() == 1);
        String unpaid = YSDKApi.rechargeOrderId;
        // 6 yuan reaches the recharge as "600".
        assertEquals("600", YSDKApi.rechargeAmount);
        // The server maps its own order id back to the game's billno.
        assertEquals("b1", server.orders.get(unpaid));
        // The recharge icon must decode as an image and have the expected colour at its (16,16)
        // pixel.
        assertEquals(0xFFFFC107, BitmapFactory.decodeByteArray(YSDKApi.rechargeIcon, 0,
                YSDKApi.rechargeIcon.length).getPixel(16, 16));
        assertEquals(1, reportsOf(unpaid));

        // The billing service counts the second order paid before its recharge result is reported.
        YSDKApi.payResult = new PayRet(0, 0);
        sdk.FgPay(activity, payment("b2", "30"), billno -> { });
        // A plain sleep without idling is enough here, since only the server side has to see the
        // second order.
        while (server.orders.size() < 2) {
            Thread.sleep(20);
        }
        String paid = server.orders.keySet().stream().filter(o -> !o.equals(unpaid)).findFirst().get();
        // Marked before its report arrives.
        server.markPaid(paid);
        await(5, () -> reportsOf(paid) == 1);
        assertEquals("3000", YSDKApi.rechargeAmount);
        long reported = System.currentTimeMillis();

        // The unpaid order must be reported a second time within 25 s.
        await(25, () -> reportsOf(unpaid) == 2);
        // Sleeps until 21 s after the paid order's report, then requires that order to still be
        // reported only once. Example: reported at t=0 and reaching this line at t=12 s gives a 9
        // s sleep.
        Thread.sleep(Math.max(0, reported + 21000 - System.currentTimeMillis()));
        assertEquals(1, reportsOf(paid));
    }

    @Test
    public void payRefusedByServerShowsItsMsgAndStartsNoRecharge() throws Exception {
        // An empty billno is refused by the server, and the server's msg is shown as the toast.
        sdk.FgPay(activity, payment("", "6"), billno -> { });
        await(5, () -> "订单号不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(YSDKApi.rechargeAmount);
    }

    @Test
    public void callBackHandsBillnoToPayListener() throws Exception {
        List<Object> got = new ArrayList<>();
        // callBack follows FgPay at once, so the pay listener must be in place before any server
        // answer.
        sdk.FgPay(activity, payment("b3", "0"), got::add);
        Fgysdk.callBack("b3");
        await(5, () -> !got.isEmpty());
        assertEquals(Arrays.asList("b3"), got);
    }

    @Test
    public void exitTellsListenerOnlyOnConfirm() throws Exception {
        List<String> got = new ArrayList<>();
        // Cancel: the dialog closes and nothing else happens.
        sdk.exit(activity, got::add);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(1, () -> !dialog.isShowing());
        assertTrue(got.isEmpty());
        assertFalse(activity.isFinishing());

        // Confirm: the listener gets "exit" and the activity starts finishing.
        sdk.exit(activity, got::add);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(1, () -> !got.isEmpty());
        assertEquals(Arrays.asList("exit"), got);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roleDataTakesAnyUserName() {
        // One numeric and one non-numeric user name; the test passes when neither call throws.
        sdk.setExtData(activity, "enterServer", "1", "1", "100001", "10", "r1", "1", "s1", "p1", "", "0");
        sdk.setExtData(activity, "enterServer", "1", "1", "player", "10", "r1", "1", "s1", "p1", "", "0");
    }
}
