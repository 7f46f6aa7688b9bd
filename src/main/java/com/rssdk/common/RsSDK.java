/*
 * Bridges background work to the game and shows the exit confirmation. The static handler is bound
 * to the main looper, so any thread can post a Message to it. The message's what picks the
 * receiver, and the game's listeners always run on the UI thread. Myexit shows a two-button
 * dialog, and only its positive button reaches the ExitListener and finishes the activity.
 */
package com.rssdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syrorix.sdk.Fgysdk;

public class RsSDK {
    /**
     * Hands results to the game on the main thread: what 1 (LoginMessageinfo) to the login
     * listener, what 2 (billno) to the pay listener.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            // Any other what value is dropped without effect.
            switch (msg.what) {
                case 1:
                    Fgysdk.mListener.onSuccess(msg.obj);
                    break;
                case 2:
                    Fgysdk.paylistener.onSuccess(msg.obj);
                    break;
            }
        }
    };

    public static void Myexit(final Activity activity, final ExitListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener runs before finish(), while the activity is still alive.
                        listener.ExitSuccess("exit");
                        activity.finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
