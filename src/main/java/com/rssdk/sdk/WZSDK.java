/*
 * Builds the form fields for each fusion-server call and hands them to ApiAsyncTask, together with
 * the model class the answer is parsed into. Every call starts from the appid/appkey/agent trio,
 * adds its own fields and posts to serverUrl plus a fixed path. Results come back on a worker
 * thread through the caller's listener. Pay reads the uid that login left in AppConfig, and
 * verback records the answer's status in GameCofig.pay before passing the answer on.
 */
package com.rssdk.sdk;

import android.content.Context;
import android.os.AsyncTask;

import com.rssdk.config.AppConfig;
import com.rssdk.http.ApiAsyncTask;
import com.rssdk.http.ApiRequestListener;
import com.rssdk.model.InitMsg;
import com.rssdk.model.LoginMessage;
import com.syrorix.model.Fgpy;
import com.syrorix.sdk.GameCofig;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The fusion server's calls. Each starts one ApiAsyncTask on the thread pool, so a task never
 * waits behind another one's thread.
 */
public class WZSDK {
    private static WZSDK sdk;

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance; the
     * instance keeps no state of its own.
     */
    public static synchronized WZSDK get() {
        if (sdk == null) {
            sdk = new WZSDK();
        }
        return sdk;
    }

    public ApiAsyncTask startFusionInit(Context context, String appId, String appKey, String agent,
                                        ApiRequestListener listener) {
        return start("init", params(appId, appKey, agent), InitMsg.class, listener);
    }

    public ApiAsyncTask startFusionLogin(Context context, String appId, String appKey, String agent,
                                         String user, ApiRequestListener listener) {
        HashMap<String, String> p = params(appId, appKey, agent);
        // The user value goes out as a single form field exactly as passed.
        p.put("user", user);
        return start("login", p, LoginMessage.class, listener);
    }

    /**
     * Twelve String parameters in a row: swapping two still compiles, so check the order against
     * the map keys below.
     */
    public ApiAsyncTask startFusionPay(Context context, String appId, String appKey, String agent,
                                       String paytype, String billno, String amount, String extrainfo,
                                       String serverid, String istest, String rolename, String rolelevel,
                                       String roleid, ApiRequestListener listener) {
        HashMap<String, String> p = params(appId, appKey, agent);
        // Taken from AppConfig rather than from a parameter; before a login has set it, the field
        // is sent as an empty value.
        p.put("uid", AppConfig.uid);
        p.put("paytype", paytype);
        p.put("billno", billno);
        p.put("amount", amount);
        p.put("extrainfo", extrainfo);
        p.put("serverid", serverid);
        p.put("istest", istest);
        p.put("rolename", rolename);
        p.put("rolelevel", rolelevel);
        p.put("roleid", roleid);
        return start("pay", p, Fgpy.class, listener);
    }

    /**
     * Reports a recharge result; the answer's status ("failure" when there is none) goes into
     * GameCofig.pay before the listener runs.
     */
    public ApiAsyncTask startFusionVerBack(Context context, String appId, String appKey, String agent,
                                           String openId, String refreshToken, String accessToken,
                                           String payToken, String pfKey, String pf, int platform,
                                           String zoneId, String accountType, String billno,
                                           String orderid, String openKey, final ApiRequestListener listener) {
        HashMap<String, String> p = params(appId, appKey, agent);
        p.put("openId", openId);
        p.put("refreshToken", refreshToken);
        p.put("accessToken", accessToken);
        p.put("payToken", payToken);
        p.put("pfKey", pfKey);
        p.put("pf", pf);
        // The int goes out as its decimal text, e.g. 1 becomes "1".
        p.put("platform", String.valueOf(platform));
        p.put("zoneId", zoneId);
        p.put("accountType", accountType);
        p.put("billno", billno);
        p.put("orderid", orderid);
        p.put("openKey", openKey);
        // No model is given, so the wrapped listener receives the raw JSONObject, which the cast
        // below depends on.
        return start("verback", p, null, new ApiRequestListener() {
            @Override
            public void onSuccess(Object t) {
                // Examples: {"status":"success"} stores "success", {} stores "failure", and a
                // non-JSON body (t null) stores "failure". This write happens on the worker thread
                // before the caller's listener runs.
                GameCofig.pay = t == null ? "failure" : ((JSONObject) t).optString("status", "failure");
                listener.onSuccess(t);
            }

            @Override
            public void onError(int errorCode) {
                // Errors leave GameCofig.pay untouched.
                listener.onError(errorCode);
            }
        });
    }

    /**
     * Keys that every call shares; a later put with one of these keys would replace its value.
     */
    private static HashMap<String, String> params(String appId, String appKey, String agent) {
        HashMap<String, String> p = new HashMap<String, String>();
        p.put("appid", appId);
        p.put("appkey", appKey);
        p.put("agent", agent);
        return p;
    }

    private static ApiAsyncTask start(String path, HashMap<String, String> params, Class<?> model,
                                      ApiRequestListener listener) {
        ApiAsyncTask task = new ApiAsyncTask(AppConfig.serverUrl + path, params, model, listener);
        // An AsyncTask can run only once, so the returned task must not be executed again.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return task;
    }
}
