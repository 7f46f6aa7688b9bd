/*
 * Mutable record of the channel account, with public fields and setters but no getters, so readers
 * use the fields directly.
 */
package com.syrorix.model;

/**
 * The channel account that signed in, sent to the fusion server's login.
 */
public class Fguser {
    public String openId;
    public String pf;
    public String pfKey;
    /**
     * Capitalised field name; setPlatform writes it, and WZSDK's verback sends the platform as an
     * int turned to text.
     */
    public int Platform;
    public String accessToken;
    public String refreshToken;
    /**
     * Spelled with a lowercase t, while the verback form key is payToken.
     */
    public String paytoken;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setPfKey(String pfKey) {
        this.pfKey = pfKey;
    }

    public void setPlatform(int platform) {
        Platform = platform;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setPaytoken(String paytoken) {
        this.paytoken = paytoken;
    }
}
