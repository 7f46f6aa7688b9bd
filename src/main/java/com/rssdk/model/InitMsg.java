/*
 * Filled by ApiAsyncTask through reflection: each field takes the JSON value of the same name, so
 * field names must match the server's keys exactly. Only getters exist.
 */
package com.rssdk.model;

/**
 * The fusion server's init answer.
 */
public class InitMsg {
    private boolean result;
    private String sessid;
    private String token;
    private String qq;
    private String phone;

    public boolean isResult() {
        return result;
    }

    public String getSessid() {
        return sessid;
    }

    public String getToken() {
        return token;
    }

    public String getQq() {
        return qq;
    }

    public String getPhone() {
        return phone;
    }
}
