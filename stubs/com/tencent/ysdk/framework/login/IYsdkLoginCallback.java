// Stand-in for the channel's SDK (com.tencent.ysdk), which no registry serves: only what the adapter calls.
package com.tencent.ysdk.framework.login;

import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserLoginRet;

public interface IYsdkLoginCallback {
    void onYsdkLoginSuccess(UserLoginRet ret, IYsdkLoginController controller);

    void onYsdkLoginKickOut(UserLoginRet ret);

    boolean onYsdkLoginFail(UserLoginRet ret);

    void onYsdkLoginUiClose(UserLoginRet ret);

    void onAntiAddictionLoginLimit(AntiAddictRet ret);

    void onAntiAddictionTimeLimit(AntiAddictRet ret);
}
