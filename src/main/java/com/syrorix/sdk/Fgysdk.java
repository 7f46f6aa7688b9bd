/*
 * Connects a game to Tencent YSDK and to a fusion server reached through WZSDK: it starts YSDK,
 * logs the player in, launches recharges and reports each recharge outcome to the server. Callers
 * get the shared instance from getInstatnce, then call onCreate, FgInit, FgLogin and FgPay in that
 * order. A YSDK login fills the static token fields and FgPay fills orderid, and the payment
 * report in FusionVerBack reads both. Network replies arrive as Messages on the static handler,
 * which forwards login data to the fusion server, applies init data or starts a YSDK recharge.
 * Login results reach the caller through RsSDK.handler, and the stored context is cast to Activity
 * in several places, so it must be one.
 */
package com.syrorix.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.syrorix.model.Fgpy;
import com.syrorix.model.Fguser;
import com.syrorix.model.RhPymentInfo;
import com.syrorix.util.HashmapToJson;
import com.rssdk.common.ApiListenerInfo;
import com.rssdk.common.ExitListener;
import com.rssdk.common.InitListener;
import com.rssdk.common.RsSDK;
import com.rssdk.config.AppConfig;
import com.rssdk.http.ApiAsyncTask;
import com.rssdk.http.ApiRequestListener;
import com.rssdk.model.InitMsg;
import com.rssdk.model.LoginMessage;
import com.rssdk.model.LoginMessageinfo;
import com.rssdk.model.PaymentInfo;
import com.rssdk.sdk.WZSDK;
import com.rssdk.utils.Utils;
import com.rssdk.view.UpdataDialog;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.login.IYsdkLoginCallback;
import com.tencent.ysdk.framework.login.IYsdkLoginController;
import com.tencent.ysdk.framework.login.YsdkLoginConfig;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Nearly all state is static and shared by every caller, and getInstatnce hands out one instance,
 * so the two instance task fields also belong to that single object.
 */
public class Fgysdk {
    /**
     * Server order id from the latest successful FgPay reply. The recharge and every report for
     * that payment read it later, so a second FgPay that succeeds before the first payment reports
     * replaces it.
     */
    static String orderid;
    /**
     * These login values from YSDK are written in onYsdkLoginSuccess and read when a recharge
     * result is reported. They stay null, and platform stays 0, until a login succeeds.
     */
    private static String paytoken;
    private static String AccessToken;
    private static String RefreshToken;
    private static String openId;
    private static String pfKey;
    private static String pf;
    /**
     * When a payment is reported, 1 selects account type "qq" with paytoken as the key and 2
     * selects "wx" with AccessToken. Any other value, including 0 before login, leaves the
     * previous key and type in place.
     */
    private static int platform;
    public static Context mContext;
    public static Fgysdk mRhysdk;
    public static UpdataDialog data;
    public static UpdataDialog coerce;
    /**
     * Becomes true only after an init reply with a true result has been passed to the init
     * listener.
     */
    public static boolean isinit;
    /**
     * Channel id read once in getInstatnce and sent with every fusion request. It stays empty if
     * Utils.getAgent throws.
     */
    public static String ver_id = "";
    public ApiAsyncTask mInittask;
    public ApiAsyncTask mPaytask;
    public static ApiAsyncTask mLogintask;
    public static ApiAsyncTask mBacktask;
    private static ApiAsyncTask updateTask;
    private static final String Activity = null;
    private static final int FLAG_AUTO_LOGIN = 9;
    private static final int FLAG_AUTO_LOGIN_HTTP = 10;
    /**
     * These persist between payments. If platform is neither 1 nor 2, the report sends whatever an
     * earlier payment left here, or null if there was none.
     */
    private static String tmpOpenKey;
    private static String tmpAccountType;

    private static boolean up;
    private static boolean isone;
    private static final int UPDATE = 32;
    private static final int UPDATE_SUCCESS = 33;

    /**
     * Lazily creates the single instance. The context and channel id are captured only on the
     * first call, and later calls ignore the context they pass. The handler and FusionVerBack cast
     * the context to Activity, so the first caller must pass one.
     */
    public static Fgysdk getInstatnce(Context mContext) {
        if (mRhysdk == null) {
            mRhysdk = new Fgysdk();
            Fgysdk.mContext = mContext;
            // 获取渠道号和id
            try {
                // Any failure is swallowed, and ver_id keeps its empty default.
                ver_id = Utils.getAgent(mContext);
            } catch (Exception e) {
            }

        }
        return mRhysdk;
    }

    /**
     * YSDK is initialized and started before any callback is registered. One YSDKCallback object
     * then serves all five YSDKDemoApi slots, so every YSDK event arrives at the same object.
     */
    public void onCreate(final Activity activity) {
        YSDKApi.init();

        /**
         * 游戏启动后调用，即程序刚启动时调用
         */
        YSDKApi.start();

        /**
         * 初始化各个回调
         */
        YSDKCallback callback = new YSDKCallback();
        YSDKDemoApi.sBugylyListener = callback;
        YSDKDemoApi.sUserListener = callback;
        YSDKDemoApi.sPayListener = callback;
        YSDKDemoApi.sAntiAddictListener = callback;
        YSDKDemoApi.sRegisterWindowCloseListener = callback;

        /**
         * 设置各个系统回调
         */
        YSDKApi.setUserListener(YSDKDemoApi.sUserListener);
        // These calls read the YSDKDemoApi fields, so those fields must be filled first, as they
        // are above. Otherwise null listeners would be registered.
        YSDKApi.setBuglyListener(YSDKDemoApi.sBugylyListener);
        YSDKApi.setAntiAddictListener(YSDKDemoApi.sAntiAddictListener);
        YSDKApi.setAntiRegisterWindowCloseListener(YSDKDemoApi.sRegisterWindowCloseListener);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode,
                                 Intent data) {
        // Results from activities that YSDK starts, such as its login screens, only reach YSDK if
        // the host activity forwards them here.
        YSDKApi.onActivityResult(requestCode, resultCode, data);
        Log.i("rssdk","onActivityResult requestCode--" + requestCode + ", resultCode--" + resultCode);
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onstop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public static ApiListenerInfo paylistener;
    /**
     * obtainMessage binds the message to han, so sendToTarget delivers it on han's looper.
     * Callbacks running on network threads use this to hand their results to the UI side.
     */
    public static void sendData(int w, Object msg, Handler han) {
        Message message = han.obtainMessage();
        message.what = w;
        message.obj = msg;
        message.sendToTarget();
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that first loads this
     * class, so the class should be loaded on the main thread. Codes 5, 21 and 22 carry data and
     * codes 7 and 20 carry a message to toast. Other codes, such as UPDATE (32), match no case and
     * are ignored.
     */
    private static Handler handlerl = new Handler() {
        public void handleMessage(Message msg) {
            // Any exception is swallowed, so the message is dropped silently. One example is a
            // ClassCastException when mContext is not an Activity.
            try {
                switch (msg.what) {
                    case 5:
                        /********************* YSDK 登 录 成 功 *********************/
                        Fguser user = (Fguser) msg.obj;
                        SendYsdkMessage((Activity) mContext, user);
                        break;
                    case 22:
                        /********************* 支 付 信 息 *********************/
                        handleControl(msg.obj);
                        break;
                    case 21:
                        /********************* 初 始 化 信 息 返 回 *********************/
                        handleControl(msg.obj);
                        break;
                    case 7:
                        /********************* 错 误 信 息 *********************/
                        Toast.makeText(mContext, (String) msg.obj, Toast.LENGTH_LONG).show();
                        break;
                    case 20:
                        /********************* 错 误 信 息 *********************/
                        Toast.makeText(mContext, (String) msg.obj, Toast.LENGTH_LONG).show();
                        break;
                }
            } catch (Exception e) {
            }
        }
    };

    public static InitListener mInitlistener;
    //初始化
    public void FgInit(Context context, final InitListener mListener) {
        // The WZSDK task's callback may run off the main thread, so each outcome is posted to
        // handlerl. A null reply is treated the same as a network error.
        mInittask = WZSDK.get().startFusionInit(context, AppConfig.appId, AppConfig.appKey, ver_id, new ApiRequestListener() {
            @Override
            public void onSuccess(Object t) {
                if (t == null) {
                    sendData(7, "网络连接失败，请检查您的网络连接!", Fgysdk.handlerl);
                } else {
                    // The listener must be stored before code 21 is posted, because handleControl
                    // calls mInitlistener.Success when the init reply is processed.
                    mInitlistener = mListener;
                    sendData(21, t, Fgysdk.handlerl);
                }
            }

            @Override
            public void onError(int errorCode) {
                sendData(7, "网络连接失败，请检查您的网络连接!", Fgysdk.handlerl);
            }
        });

    }

    public static ApiListenerInfo mListener;

    /**
     * The listener is stored in mListener, but login results go to RsSDK.handler. The UI-thread
     * hop only starts a worker thread, so YSDK's login UI call is made from that worker after a
     * one-second pause.
     */
    public void FgLogin( final Activity activity,ApiListenerInfo listener) {
        mListener = listener;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("rssdk","进入登录0");
                Thread loginThread = new Thread() {

                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(1000);
                            // An interrupt during the pause prints the trace and skips the login
                            // completely.
                            sdkDoLoign(activity);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                loginThread.start();
            }
        });
    }

    /**
     * Asks the fusion server to create the order. On success the server's fields and the caller's
     * PaymentInfo are merged into one RhPymentInfo, which handleControl turns into a YSDK
     * recharge.
     */
    public void FgPay(final Activity activity,PaymentInfo  payInfo,ApiListenerInfo listener) {
        paylistener = listener;
        mPaytask = WZSDK.get().startFusionPay(
                activity, AppConfig.appId, AppConfig.appKey, ver_id, "",payInfo.getBillno(),payInfo.getAmount(),payInfo.getExtrainfo(),payInfo.getServerid(),payInfo.getIstest(),payInfo.getRolename(),payInfo.getRolelevel(),payInfo.getRoleid(),new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object t) {
                        if (t != null) {
                            Fgpy pay = (Fgpy) t;
                            if (pay.isResult()) {
                                RhPymentInfo paymsg = new RhPymentInfo();
                                paymsg.setPayself(pay.getPayself());
                                paymsg.setUid(pay.getUid());
                                // This is stored statically, not on paymsg, because the recharge
                                // call and FusionVerBack read orderid directly.
                                orderid=pay.getOrderid();

                                paymsg.setBillno(payInfo.getBillno());
                                paymsg.setAgent(payInfo.getAgent());
                                paymsg.setAmount(payInfo.getAmount());
                                paymsg.setExtrainfo(payInfo.getExtrainfo());
                                paymsg.setIstest(payInfo.getIstest());
                                paymsg.setRoleid(payInfo.getRoleid());
                                paymsg.setRolelevel(payInfo.getRolelevel());
                                paymsg.setRolename(payInfo.getRolename());
                                paymsg.setServerid(payInfo.getServerid());
                                paymsg.setSubject(payInfo.getSubject());
                                paymsg.setPurl(pay.getPurl());
                                // Code 22 is handled on handlerl, so the recharge starts on the
                                // handler's thread rather than on the network callback thread.
                                sendData(22, paymsg, Fgysdk.handlerl);
                            } else {
                                // When the server refuses the order, its own message is toasted
                                // and no recharge starts.
                                sendData(7, pay.getMsg(), Fgysdk.handlerl);
                            }
                        } else {
                            sendData(7, "网络连接失败，请检查您的网络连接!", Fgysdk.handlerl);
                        }

                    }

                    @Override
                    public void onError(int errorCode) {
                        sendData(7, "网络连接失败，请检查您的网络连接!", Fgysdk.handlerl);
                    }

                });
    }

    /**
     * Dispatches on the payload type. InitMsg stores session data, RhPymentInfo starts a recharge,
     * and any other type or null is ignored.
     */
    private static void handleControl(Object msg) {

        if (msg == null) {
            return;
        }
        try {
            // An init reply whose result is false changes nothing: the listener is not called and
            // isinit stays false.
            if (msg instanceof InitMsg) {
                InitMsg data = (InitMsg) msg;
                if (data.isResult()) {
                    AppConfig.Sessid = data.getSessid();
                    AppConfig.Token = data.getToken();
                    AppConfig.initMap.put("qq",String.valueOf(data.getQq()));
                    AppConfig.initMap.put("phone",String.valueOf(data.getPhone()));
                    // isinit is set only after Success returns. If the listener throws, the catch
                    // below leaves isinit false.
                    mInitlistener.Success("success");
                    isinit = true;
                }
            } else if (msg instanceof RhPymentInfo) {
                // Only payself "0" leads to a YSDK recharge; any other value does nothing here. A
                // null payself throws, and the catch shows 支付异常.
                final RhPymentInfo info = (RhPymentInfo) msg;
                // payself 为 "0" 时走 YSDK 充值
                if (info.getPayself().equals("0")) {
                    // The amount string must be a whole number, so "6" becomes 600. A value such
                    // as "6.5" or an empty string throws here, the outer catch shows 支付异常, and no
                    // recharge starts.
                    String amount = String.valueOf(Integer.parseInt(info.getAmount()) * 100);
                    // Every recharge is sent with the fixed zone "1", whatever server id the
                    // payment carries. That server id is reported separately in FusionVerBack.
                    String zoneId = "1";
                    // If decoding yields no bitmap, compress throws, the catch below shows 支付异常,
                    // and no recharge starts.
                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                            AppConfig.resourceId(mContext,"sample_yuanbao", "drawable"));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so Android ignores the quality value of 10 and the full
                    // image bytes are sent.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 10, baos);
                    byte[] bitmapBytes = baos.toByteArray();
                    // The recharge is tied to the static orderid from the latest FgPay reply, and
                    // the listener also reports with that same field.
                    YSDKApi.recharge(zoneId, amount, false, bitmapBytes,orderid, new PayListener() {
                        @Override
                        public void OnPayNotify(PayRet ret) {
                            // A zero ret means YSDK returned a pay state. States 0, 2 and -1 are
                            // reported to the server, and state 1 is only logged.
                            if(ret.ret == 0) {
                                switch(ret.payState) {
                                    case 0:	// 支付成功
                                        Log.i("rssdk", "支付成功");
                                        Log.i("rssdk", "loginRet");
                                        Log.i("rssdk", "platform--" + String.valueOf(platform));
                                        // If platform is 1, the qq key and type are used. If it is
                                        // 2, the wx key and type are used. For any other value the
                                        // key and type are left unchanged before the report.
                                        if (platform == 1) {
                                            tmpOpenKey = paytoken;
                                            tmpAccountType = "qq";
                                            Log.i("tmpAccountType", tmpAccountType);
                                            Log.i("rssdk", "PLATFORM_ID_QQ");
                                        }
                                        if (platform == 2) {
                                            tmpOpenKey = AccessToken;
                                            tmpAccountType = "wx";
                                            Log.i("tmpAccountType", tmpAccountType);
                                            Log.i("rssdk", "weixin");
                                        }
                                        FusionVerBack(info.getServerid(),info.getBillno(),orderid,tmpAccountType,tmpOpenKey);
                                        System.out.println(info.getServerid());
                                        System.out.println(info.getBillno());
                                        System.out.println(orderid);
                                        System.out.println(tmpAccountType);

                                        break;
                                    // A cancelled payment is not reported to the server.
                                    case 1:	// 取消支付
                                        Log.i("rssdk", "用户取消支付");
                                        break;
                                    case 2:// 支付失败
                                        Log.i("rssdk", "支付失败");
                                        // Failed and unknown outcomes are reported through the
                                        // same FusionVerBack call as success, so the server sees
                                        // every result except a cancel.
                                        if (platform == 1) {
                                            tmpOpenKey = paytoken;
                                            tmpAccountType = "qq";
                                            Log.i("tmpAccountType", tmpAccountType);
                                        }
                                        if (platform == 2) {
                                            tmpOpenKey = AccessToken;
                                            tmpAccountType = "wx";
                                            Log.i("tmpAccountType", tmpAccountType);
                                        }
                                        FusionVerBack(info.getServerid(),info.getBillno(),orderid,tmpAccountType,tmpOpenKey);
                                        break;
                                    case -1:// 支付结果未知
                                        Log.i("rssdk", "用户支付结果未知，建议查询余额");
                                        if (platform == 1) {
                                            tmpOpenKey = paytoken;
                                            tmpAccountType = "qq";
                                            Log.i("tmpAccountType", tmpAccountType);
                                        }
                                        if (platform == 2) {
                                            tmpOpenKey = AccessToken;
                                            tmpAccountType = "wx";
                                            Log.i("tmpAccountType", tmpAccountType);
                                        }
                                        FusionVerBack(info.getServerid(),info.getBillno(),orderid,tmpAccountType,tmpOpenKey);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            else {
                                // With a non-zero ret only the flag is logged. Nothing is reported
                                // to the server, so the order gets no report from this path.
                                switch(ret.flag) {
                                    case 4001:
                                        Log.i("rssdk", "用户取消支付");
                                        break;
                                    case 4002:
                                        Log.i("rssdk", "支付失败，参数错误");
                                        break;
                                    case 3100:
                                        Log.i("rssdk", "登陆态过期，请重新登陆");
                                        break;
                                    default:
                                        Log.i("rssdk", "支付异常");
                                        break;
                                }
                            }
                        }
                    });


                }
            }

        } catch (Exception e) {
            // A payment whose amount is not a whole number, or whose coin image does not decode,
            // starts no recharge; the player is told.
            if (msg instanceof RhPymentInfo) {
                Toast.makeText(mContext, "支付异常", Toast.LENGTH_LONG).show();
            }
        }
    }

    // 将支付结果回传服务端；服务端返回 failure 时每隔 20 秒重发，共 4 次
    public static void FusionVerBack(final String gameServerId, final String billno, final String orderid, final String tmpAccountType, final String tmpOpenKey) {
        // The first request is posted to the UI thread through mContext, so mContext must be an
        // Activity. The parameters shadow the static orderid, tmpAccountType and tmpOpenKey, so
        // the values passed in are the ones sent.
        Log.i("rssdk", "进入回调");
        Log.i("rssdk","appId--" +AppConfig.appId);
        Log.i("rssdk","ver_id--" +ver_id);
        Log.i("rssdk","openId--" +openId);
        Log.i("rssdk","pf--" +pf);
        Log.i("rssdk","platform--" +String.valueOf(platform));
        Log.i("rssdk","zoneId--" +gameServerId);
        Log.i("rssdk","orderid--" +orderid);
        Log.i("rssdk","tmpAccountType--" +tmpAccountType);
        Log.i("rssdk","billno--" +billno);
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("rssdk", "进入回调2");

                // In this first request tmpOpenKey fills both token slots as well as the last key
                // slot. The resends below pass AccessToken and paytoken in those two slots
                // instead.
                mBacktask = WZSDK.get().startFusionVerBack(mContext, AppConfig.appId, AppConfig.appKey, ver_id, openId, RefreshToken, tmpOpenKey, tmpOpenKey, pfKey, pf, platform,
                        gameServerId, tmpAccountType, billno, orderid, tmpOpenKey, new ApiRequestListener() {

                            @Override
                            public void onSuccess(Object t) {
                                Log.i("成功", "");

                                System.out.println("成功");
                                System.out.println(t);
                                // GameCofig.pay is checked once after the first reply. When it
                                // reads "failure", four resends follow and their replies are only
                                // logged.
                                if(GameCofig.pay.equals("failure")){
                                    Log.i("rssdk", "failure");
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Boolean stop = false;
                                    int num = 0;//表示循环执行的次数
                                    while (!stop) {
                                        try {
                                            // Each round sleeps first, so the resends go out about
                                            // 20, 40, 60 and 80 seconds after the failure reply.
                                            // This blocks the thread running this callback for the
                                            // whole time.
                                            Thread.sleep(20000);
                                            num++;//循环执行次数记录
                                            System.out.println(simpleDateFormat.format(new Date()) + "--循环执行第" + num + "次");
                                            if(num==1){
                                                Log.i("rssdk", "failure1111");
                                                System.out.println("返回失败11111");
                                                mBacktask = WZSDK.get().startFusionVerBack(mContext, AppConfig.appId, AppConfig.appKey, ver_id, openId, RefreshToken, AccessToken, paytoken, pfKey, pf, platform,
                                                        gameServerId, tmpAccountType, billno, orderid, tmpOpenKey, new ApiRequestListener() {

                                                            @Override
                                                            public void onSuccess(Object t) {
                                                                System.out.println("成功11");
                                                            }

                                                            @Override
                                                            public void onError(int errorCode) {
                                                                Log.i("失败", "");
                                                            }
                                                        });
                                            }
                                            if(num==2){
                                                System.out.println("返回失败2222");
                                                mBacktask = WZSDK.get().startFusionVerBack(mContext, AppConfig.appId, AppConfig.appKey, ver_id, openId, RefreshToken, AccessToken, paytoken, pfKey, pf, platform,
                                                        gameServerId, tmpAccountType, billno, orderid, tmpOpenKey, new ApiRequestListener() {

                                                            @Override
                                                            public void onSuccess(Object t) {
                                                                System.out.println("成功22");
                                                            }

                                                            @Override
                                                            public void onError(int errorCode) {
                                                                Log.i("失败", "");
                                                            }
                                                        });
                                            }
                                            if(num==3){
                                                System.out.println("返回失败3333");
                                                mBacktask = WZSDK.get().startFusionVerBack(mContext, AppConfig.appId, AppConfig.appKey, ver_id, openId, RefreshToken, AccessToken, paytoken, pfKey, pf, platform,
                                                        gameServerId, tmpAccountType, billno, orderid, tmpOpenKey, new ApiRequestListener() {

                                                            @Override
                                                            public void onSuccess(Object t) {
                                                                System.out.println("成功33");
                                                            }

                                                            @Override
                                                            public void onError(int errorCode) {
                                                                Log.i("失败", "");
                                                            }
                                                        });
                                            }
                                            if(num==4){
                                                System.out.println("返回失败4444");
                                                mBacktask = WZSDK.get().startFusionVerBack(mContext, AppConfig.appId, AppConfig.appKey, ver_id, openId, RefreshToken, AccessToken, paytoken, pfKey, pf, platform,
                                                        gameServerId, tmpAccountType, billno, orderid, tmpOpenKey, new ApiRequestListener() {

                                                            @Override
                                                            public void onSuccess(Object t) {
                                                                System.out.println("成功4444");
                                                            }

                                                            @Override
                                                            public void onError(int errorCode) {
                                                                Log.i("失败", "");
                                                            }
                                                        });
                                                // The loop ends only after the fourth resend has
                                                // been issued.
                                                stop = true;
                                            }
                                        } catch (InterruptedException e) {
                                            // An interrupt throws before num is incremented, so
                                            // that round is not counted and the loop still makes
                                            // four resends.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                Log.i("失败", "");

                                System.out.println("失败");
                                System.out.println(errorCode);
                                // A network error gets exactly one immediate resend. Its outcome
                                // is only logged, and no 20-second resends follow.
                                mBacktask = WZSDK.get().startFusionVerBack(mContext, AppConfig.appId, AppConfig.appKey, ver_id, openId, RefreshToken, AccessToken, paytoken, pfKey, pf, platform,
                                        gameServerId, tmpAccountType, billno, orderid, tmpOpenKey, new ApiRequestListener() {

                                            @Override
                                            public void onSuccess(Object t) {
                                                System.out.println("成功4444");
                                            }

                                            @Override
                                            public void onError(int errorCode) {
                                                Log.i("失败", "");
                                            }
                                        });
                            }
                        });

            }
        });
    }

    /**
     * Sends YSDK login data to the fusion server as JSON built from a string map. A true result
     * stores the session fields in AppConfig and reports success to RsSDK.handler.
     */
    private static void SendYsdkMessage(Context mc, Fguser user) {
        HashMap<String, String> infomation = new HashMap<String, String>();
        // Concatenating with "" turns a null field into the text "null" instead of throwing, so
        // such a login still reaches the server.
        infomation.put("openId", user.openId + "");
        infomation.put("pf", user.pf + "");
        infomation.put("pfKey", user.pfKey + "");
        infomation.put("platform", user.Platform + "");
        infomation.put("accessToken", user.accessToken + "");
        infomation.put("refreshToken", user.refreshToken + "");
        infomation.put("paytoken", user.paytoken + "");
        HashmapToJson toJson = new HashmapToJson();
        String str = toJson.toJson(infomation);
        mLogintask = WZSDK.get().startFusionLogin(mContext, AppConfig.appId, AppConfig.appKey, ver_id, str,
                new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object t) {
                        if (t != null) {
                            LoginMessage info = (LoginMessage) t;
                            // A reply whose result is false sends nothing to RsSDK.handler. Only a
                            // null reply or a network error reports "fail".
                            if (info.getResult()) {
                                AppConfig.gametoken = info.getGametoken();
                                AppConfig.time = info.getTime();
                                AppConfig.uid = info.getUid();
                                AppConfig.USERURL = info.getUserurl();
                                AppConfig.ORDERURL = info.getOrderurl();
                                AppConfig.userName = info.getUname();
                                // This posts UPDATE (32) to handlerl. That handler has no case for
                                // 32, so it has no effect there.
                                handlerl.sendEmptyMessage(UPDATE);
                                wrapaLoginInfo("success", info.getMsg(), info.getUid(), info.getTime(),
                                        info.getGametoken(), AppConfig.Sessid);
                            }
                        } else {
                            wrapaLoginInfo("fail", "", "", "", "", "");
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        wrapaLoginInfo("fail", "", "", "", "", "");
                    }
                });
    }

    /**
     * Packs the login outcome into a LoginMessageinfo and posts it to RsSDK.handler with what = 1.
     * On failure every other field is empty, not null.
     */
    private static void wrapaLoginInfo(String result, String msg, String uid,
                                       String time, String gametoken, String sessid) {
        LoginMessageinfo loginmsg = new LoginMessageinfo();
        loginmsg.setMsg(msg);
        loginmsg.setResult(result);
        loginmsg.setTime(time);
        loginmsg.setGametoken(gametoken);
        loginmsg.setUid(uid);
        loginmsg.setSessid(sessid);
        Message message = new Message();
        message.obj = loginmsg;
        message.what = 1;
        RsSDK.handler.sendMessage(message);
    }

    /**
     * Posts msg to RsSDK.handler with what = 2, the code next to the login result's 1.
     */
    public static void callBack(String msg) {
        Message message = new Message();
        message.obj = msg;
        message.what = 2;
        RsSDK.handler.sendMessage(message);

    }

    /**
     * Only logs; no account switch or logout happens here.
     */
    public static void switchAccount() {
        Log.i("rssdk", "触发切换账号");
    }

    public static void onNewIntent(Intent intent) {
    }

    /**
     * eventType must not be null, because equals is called on it. Every recognized event branch is
     * empty, so no event data is sent anywhere.
     */
    public void setExtData(Context context, String eventType, String serverId,
                           String gameId, String userName, String userLev, String roleId,
                           String roleType, String serverName, String partyName, String arg9,
                           String roleCTime) {
        // userName is not used; one that is not a whole number is passed over.
        try {
            Integer.valueOf(userName).intValue();
        } catch (NumberFormatException e) {
        }
        if (eventType.equals("createRole")) {
            // 创建角色
        } else if (eventType.equals("enterServer")) {
            // 登陆游戏，选择服务器
        } else if (eventType.equals("levelUp")) {
            // 玩家升级
        }

    }

    /**
     * Hands the exit flow to RsSDK.Myexit.
     */
    public void exit(Activity activity, ExitListener listener) {
        RsSDK.Myexit(activity, listener);
    }
    /**
     * Opens YSDK's login UI in portrait with auto-login enabled. When that UI is closed, or an
     * anti-addiction limit applies, the result is only logged and no login message is sent.
     */
    private void sdkDoLoign(final Activity activity) {
        YSDKApi.loginWithUi(new YsdkLoginConfig.Builder()

                        .configYsdkAutoLogin(true) // 设置是否自动登陆
                        .configSkipYsdkAntiAddiction(false) // 设置是否跳过首次防沉迷界面
                        .configYsdkAntiAddictionDialog(true) // 设置是否显示防沉迷重复弹出
                        .configShowCloseButton(true) // 设置登陆界面是否显示关闭按钮
                        .configShowLoginFailToast(true) // 设置登陆失败是否显示默认toast
                        .configLoginUiOrientation(YsdkLoginConfig.YsdkLoginUiOrientation.PORTRAIT)
                        .create(),
                activity, new IYsdkLoginCallback() {
                    @Override
                    public void onYsdkLoginSuccess(UserLoginRet userLoginRet,
                                                   IYsdkLoginController ysdkLoginController) {
                        // These static fields are the only copy FusionVerBack reads, so each new
                        // login replaces the tokens used for later payment reports.
                        openId=userLoginRet.open_id;
                        pf=userLoginRet.pf;
                        pfKey=userLoginRet.pf_key;
                        platform=userLoginRet.platform;
                        AccessToken=userLoginRet.getAccessToken();
                        RefreshToken=userLoginRet.getRefreshToken();
                        paytoken=userLoginRet.getPayToken();
                        Log.i("rssdk","open_id--" +userLoginRet.open_id);
                        Log.i("rssdk","pf--" +userLoginRet.pf);
                        Log.i("rssdk","platform--" +String.valueOf(userLoginRet.platform));
                        Fguser user = new Fguser();
                        user.setOpenId(openId);
                        user.setPf(pf);
                        user.setPfKey(pfKey);
                        user.setPlatform(platform);
                        user.setAccessToken(AccessToken);
                        user.setRefreshToken(RefreshToken);
                        user.setPaytoken(paytoken);
                        // Code 5 sends the user to handlerl, which passes it to SendYsdkMessage
                        // for the fusion login.
                        sendData(5, user, Fgysdk.handlerl);
                        Log.i("rssdk", "YSDK登录成功");
                        //游戏验证登录服务
                        ysdkLoginController.onGameLoginSuccess();
                    }

                    @Override
                    public void onYsdkLoginKickOut(UserLoginRet ret) {
                        // After a kick-out the user is logged out and the login UI opens again,
                        // with the same callbacks.
                        YSDKDemoApi.userLogout();
                        sdkDoLoign(activity);
                        Log.i("rssdk","onYsdkLoginKickOut");
                    }

                    @Override
                    public boolean onYsdkLoginFail(UserLoginRet ret) {
                        // A failed YSDK login stores nothing and sends nothing to RsSDK.handler.
                        return false;
                    }

                    @Override
                    public void onYsdkLoginUiClose(UserLoginRet ret) {
                        Log.i("rssdk", "onLoginUiClose--" + ret.toString());
                    }

                    @Override
                    public void onAntiAddictionLoginLimit(AntiAddictRet ret) {
                        Log.i("rssdk", "onAntiAddictionLoginLimit--" + ret.toString());
                    }

                    @Override
                    public void onAntiAddictionTimeLimit(AntiAddictRet ret) {
                        Log.i("rssdk", "onAntiAddictionTimeLimit--" + ret.toString());
                    }
                });
    }

    /**
     * Posts an empty task to the UI thread, so no payment starts and none of the parameters are
     * read. mContext must still be an Activity, or the cast throws.
     */
    public static void doPay(final String productId, String payamount, String number,
                             String payId) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }


}
