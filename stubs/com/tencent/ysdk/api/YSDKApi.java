// Stand-in for the channel's SDK (com.tencent.ysdk), which no registry serves: only what the adapter calls.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.login.IYsdkLoginCallback;
import com.tencent.ysdk.framework.login.IYsdkLoginController;
import com.tencent.ysdk.framework.login.YsdkLoginConfig;
import com.tencent.ysdk.module.antiaddiction.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * No login UI and no wallet: loginWithUi signs in {@link #account} at once, recharge answers
 * {@link #payResult} at once and keeps its arguments.
 */
public class YSDKApi {
    /** The account the login UI signs in: a QQ account unless a caller puts another here. */
    public static UserLoginRet account = new UserLoginRet(1);
    /** What recharge answers: unpaid unless a test's own call sets another result. */
    public static PayRet payResult = new PayRet(0, 2);

    public static UserListener userListener;
    public static BuglyListener buglyListener;
    public static AntiAddictListener antiAddictListener;
    public static AntiRegisterWindowCloseListener windowCloseListener;
    /** The last login's callback, through which a kick-out is sent. */
    public static IYsdkLoginCallback loginCallback;
    public static int logouts;

    public static String rechargeZoneId;
    public static String rechargeAmount;
    public static byte[] rechargeIcon;
    public static String rechargeOrderId;

    public static void init() {
    }

    public static void start() {
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static void setAntiRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener) {
        windowCloseListener = listener;
    }

    /**
     * Ignored here, while YSDK needs activity results passed on to finish QQ or WeChat sign-in.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void loginWithUi(YsdkLoginConfig config, Activity activity, IYsdkLoginCallback callback) {
        loginCallback = callback;
        if (userListener != null) {
            userListener.OnLoginNotify(account);
        }
        callback.onYsdkLoginSuccess(account, new IYsdkLoginController() {
            @Override
            public void onGameLoginSuccess() {
            }
        });
    }

    /**
     * Only counts calls, while YSDK's logout also drops the session; here the next loginWithUi
     * signs in the same account again.
     */
    public static void logout() {
        logouts++;
    }

    /**
     * Answers on the caller's thread before returning and shows no payment UI, unlike YSDK;
     * isCanChange is not kept.
     */
    public static void recharge(String zoneId, String amount, boolean isCanChange, byte[] icon,
                                String ysdkExt, PayListener listener) {
        rechargeZoneId = zoneId;
        rechargeAmount = amount;
        rechargeIcon = icon;
        rechargeOrderId = ysdkExt;
        listener.OnPayNotify(payResult);
    }
}
