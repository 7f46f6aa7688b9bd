/*
 * Callback that RsSDK.Myexit runs when the player confirms exit, just before it finishes the
 * activity.
 */
package com.rssdk.common;

public interface ExitListener {
    void ExitSuccess(String msg);
}
