/*
 * Reads the channel id from the application's manifest meta-data.
 */
package com.rssdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {
    /**
     * The channel id, the "agent" meta-data of the manifest.
     */
    public static String getAgent(Context context) throws PackageManager.NameNotFoundException {
        // String.valueOf turns a missing key into "null" and an integer such as 10001 into
        // "10001". When the manifest declares no meta-data at all, metaData is null and this
        // throws.
        return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.get("agent"));
    }
}
