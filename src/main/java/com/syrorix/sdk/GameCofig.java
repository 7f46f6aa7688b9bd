/*
 * Static pay status, written by WZSDK's verback listener on a worker thread.
 */
package com.syrorix.sdk;

public class GameCofig {
    /** The fusion server's answer to the last pay report: "success" or "failure". */
    public static String pay = "failure";
}
