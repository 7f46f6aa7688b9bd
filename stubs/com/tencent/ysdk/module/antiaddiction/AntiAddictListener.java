// Stand-in for the channel's SDK (com.tencent.ysdk), which no registry serves: only what the adapter calls.
package com.tencent.ysdk.module.antiaddiction;

import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

public interface AntiAddictListener {
    void onTimeLimitNotify(AntiAddictRet ret);
}
