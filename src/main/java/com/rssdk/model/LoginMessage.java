/*
 * Read-only model that ApiAsyncTask fills by matching field names to JSON keys; a key the server
 * sends under another name leaves its field null.
 */
package com.rssdk.model;

/**
 * The fusion server's login answer.
 */
public class LoginMessage {
    private boolean result;
    private String msg;
    private String uid;
    private String time;
    private String gametoken;
    private String uname;
    private String userurl;
    private String orderurl;

    /**
     * Named getResult rather than isResult, unlike InitMsg and Fgpy; the field is still a boolean,
     * filled through getBoolean.
     */
    public boolean getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }

    public String getTime() {
        return time;
    }

    public String getGametoken() {
        return gametoken;
    }

    public String getUname() {
        return uname;
    }

    public String getUserurl() {
        return userurl;
    }

    public String getOrderurl() {
        return orderurl;
    }
}
