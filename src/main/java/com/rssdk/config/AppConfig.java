/*
 * Global static configuration and session state shared by every SDK class: the credentials the
 * game sets, the server base URL, the session from init and the player from login. Nothing guards
 * these fields, and later steps read what earlier ones wrote; pay, for example, reads uid and so
 * depends on a completed login.
 */
package com.rssdk.config;

import android.content.Context;

import java.util.HashMap;

public class AppConfig {
    /** Set by the game before FgInit. */
    public static String appId;
    public static String appKey;
    /** The fusion server's address; init, login, pay and verback are appended to it. */
    public static String serverUrl = "http://localhost:8080/";

    /** From the fusion server's init answer. */
    public static String Sessid;
    public static String Token;
    public static HashMap<String, String> initMap = new HashMap<String, String>();

    /** The player, from the fusion server's login answer. */
    public static String gametoken;
    public static String time;
    public static String uid;
    public static String USERURL;
    public static String ORDERURL;
    public static String userName;

    /**
     * Returns 0 when no resource has that name and type, e.g. resourceId(ctx, "icon", "drawable")
     * when no such drawable exists.
     */
    public static int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
