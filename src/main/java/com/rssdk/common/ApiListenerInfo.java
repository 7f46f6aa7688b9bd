/*
 * Single callback through which RsSDK's main-thread handler passes results to the game.
 */
package com.rssdk.common;

/**
 * The game's listener: a login gets a LoginMessageinfo, a pay callback the billno.
 */
public interface ApiListenerInfo {
    void onSuccess(Object obj);
}
