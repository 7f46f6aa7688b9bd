// Stand-in for the channel's SDK (com.tencent.ysdk), which no registry serves: only what the adapter calls.
package com.tencent.ysdk.module.user;

import java.util.UUID;

/**
 * A signed-in channel account (platform 1 QQ, 2 WeChat) with new tokens.
 */
public class UserLoginRet {
    /**
     * Each instance invents a random open_id and tokens, where YSDK's carry those the platform
     * issued.
     */
    public String open_id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
    public String pf = "android";
    public String pf_key = UUID.randomUUID().toString();
    public int platform;
    private final String accessToken = UUID.randomUUID().toString();
    private final String refreshToken = UUID.randomUUID().toString();
    private final String payToken = UUID.randomUUID().toString();

    public UserLoginRet(int platform) {
        this.platform = platform;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getPayToken() {
        return payToken;
    }
}
