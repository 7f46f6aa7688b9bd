/*
 * Receives every notice from the channel SDK through one shared instance, which the tests check is
 * registered for all five listener types. Each method only writes a log line tagged "rssdk" and
 * changes no state. Login and pay results that the game sees therefore do not pass through here.
 */
package com.syrorix.sdk;

import android.util.Log;

import com.tencent.ysdk.module.antiaddiction.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * The channel SDK's notices: one object for all five listeners, each notice only logged.
 */
public class YSDKCallback implements UserListener, BuglyListener, PayListener, AntiAddictListener,
        AntiRegisterWindowCloseListener {
    @Override
    public void OnLoginNotify(UserLoginRet ret) {
        Log.i("rssdk", "OnLoginNotify--" + ret.open_id);
    }

    @Override
    public void OnCrashNotify() {
        Log.i("rssdk", "OnCrashNotify");
    }

    @Override
    public void OnPayNotify(PayRet ret) {
        Log.i("rssdk", "OnPayNotify--" + ret.payState);
    }

    @Override
    public void onTimeLimitNotify(AntiAddictRet ret) {
        Log.i("rssdk", "onTimeLimitNotify--" + ret.toString());
    }

    @Override
    public void onWindowClose() {
        Log.i("rssdk", "onWindowClose");
    }
}
