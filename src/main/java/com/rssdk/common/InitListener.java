/*
 * Callback for FgInit's outcome; in the tests a successful init delivers the string "success".
 */
package com.rssdk.common;

public interface InitListener {
    void Success(String msg);
}
