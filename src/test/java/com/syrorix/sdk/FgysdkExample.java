/*
 * Walks the full game flow against a local FusionServer: init, login, three orders, a pay
 * callback, role data and exit. Each step waits on a shared list or a visible side effect. await
 * keeps idling the main looper so handler messages and toasts get delivered. AppConfig must be
 * filled before the instance is created and onCreate runs.
 */
package com.syrorix.sdk;

import static com.syrorix.sdk.FgysdkTest.await;
import static com.syrorix.sdk.FgysdkTest.payment;

import android.app.Activity;
import android.app.AlertDialog;

import com.rssdk.config.AppConfig;
import com.rssdk.model.LoginMessageinfo;
import com.tencent.ysdk.api.YSDKApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import fusion.FusionServer;

/**
 * The game's part, under Robolectric: `mvn -B test -Dtest=FgysdkExample`. It starts the fusion
 * server stand-in on this machine, runs each job through Fgysdk and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FgysdkExample {
    @Test
    public void playTheGame() throws Exception {
        FusionServer server = new FusionServer(0);
        // The trailing slash matters, because WZSDK appends "init", "login", "pay" and "verback"
        // directly to this URL.
        AppConfig.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        AppConfig.appId = "1001";
        AppConfig.appKey = "example-key";
        // setup() drives the activity through create, start and resume, so dialogs and toasts can
        // attach to it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Fgysdk sdk = Fgysdk.getInstatnce(activity);
        sdk.onCreate(activity);
        System.out.println("start: channel id " + Fgysdk.ver_id);
        // Its size marks progress: one entry after init, two after login, and more once billnos
        // arrive.
        List<Object> got = new ArrayList<>();

        sdk.FgInit(activity, msg -> {
            System.out.println("init: " + msg + ", sessid " + AppConfig.Sessid + ", qq " + AppConfig.initMap.get("qq"));
            got.add(msg);
        });
        // Polling also idles the main looper; without that, the handler's messages would never be
        // delivered.
        await(10, () -> got.size() == 1);

        sdk.FgLogin(activity, obj -> {
            LoginMessageinfo info = (LoginMessageinfo) obj;
            System.out.println("login: " + info.getResult() + ", uid " + info.getUid() + ", time " + info.getTime()
                    + ", gametoken " + info.getGametoken() + ", sessid " + info.getSessid()
                    + " (channel openId " + YSDKApi.account.open_id + ")");
            got.add(obj);
        });
        await(10, () -> got.size() == 2);

        // Two regular orders and one with an empty billno, which the server refuses with a toast.
        for (String[] order : new String[][]{{"game-order-1", "6"}, {"game-order-2", "30"}, {"", "6"}}) {
            // Cleared so the wait below sees only this order's recharge.
            YSDKApi.rechargeAmount = null;
            sdk.FgPay(activity, payment(order[0], order[1]), billno -> {
                System.out.println("pay listener: billno " + billno);
                got.add(billno);
            });
            // Done once either the recharge has started or a toast has appeared.
            await(10, () -> YSDKApi.rechargeAmount != null || ShadowToast.getTextOfLatestToast() != null);
            System.out.println(YSDKApi.rechargeAmount != null
                    ? "recharge: amount " + YSDKApi.rechargeAmount + ", order id " + YSDKApi.rechargeOrderId
                    + " (billno " + order[0] + ", " + order[1] + " yuan)"
                    : "toast: " + ShadowToast.getTextOfLatestToast() + " (billno '" + order[0] + "')");
        }

        // Every FgPay listener above adds billnos to got in the same way, so whichever one
        // receives this satisfies the wait.
        Fgysdk.callBack("game-order-1");
        await(10, () -> got.contains("game-order-1"));

        // userName here is whatever the login left in AppConfig.
        sdk.setExtData(activity, "enterServer", "1", AppConfig.appId, AppConfig.userName, "1", "role-1", "1",
                "server-1", "", "", "0");
        System.out.println("role data: enterServer accepted for user " + AppConfig.userName);

        // The listener and finish() run only after the positive button is clicked, which the next
        // line does.
        sdk.exit(activity, msg -> System.out.println("exit: " + msg));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(10, activity::isFinishing);
        server.stop();
    }
}
