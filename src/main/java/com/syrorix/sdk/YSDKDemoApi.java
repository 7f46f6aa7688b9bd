/*
 * Static slots for the channel SDK's listeners, plus a logout shortcut. The tests expect
 * sPayListener to hold the same YSDKCallback instance that serves the other listener types.
 */
package com.syrorix.sdk;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.user.UserListener;

public class YSDKDemoApi {
    public static BuglyListener sBugylyListener;
    public static UserListener sUserListener;
    public static PayListener sPayListener;
    public static AntiAddictListener sAntiAddictListener;
    public static AntiRegisterWindowCloseListener sRegisterWindowCloseListener;

    public static void userLogout() {
        // Delegates straight to YSDKApi.logout; the tests count those calls in YSDKApi.logouts.
        YSDKApi.logout();
    }
}
