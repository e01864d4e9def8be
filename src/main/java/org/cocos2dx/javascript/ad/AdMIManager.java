/*
 * Bridges calls from the game layer to the login SDK and to the ad units, keeping one shared
 * static instance per ad format. initApp records user consent, starts login and initialises the
 * mediation SDK. initAppConfig creates and preloads the rewarded video and both interstitials, so
 * the play methods only act after it has run. All methods except openDialogQuit run their work on
 * the UI thread through AppActivity.activity, so that field must be set before any call. Results
 * go back to the game through AppActivity listener calls.
 */
package org.cocos2dx.javascript.ad;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppUrlConfig;
import org.cocos2dx.javascript.util.FMLog;
import org.json.JSONObject;

public class AdMIManager {


    //激励
    public static MIRewardVideo miRewardVideo;
    //全屏插屏
    public static MIInterstitialFull miInterstitialFull;
    //插屏
    public static MIInterstitialFull miInterstitial;
    //横幅
    public static MIBanner  miBanner;
    //信息流
    public static MIFeedAdView miFeedAdView;


    /**
     * Consent is recorded before login starts in the same UI runnable. The ad SDK init is started
     * right after miLogin returns, without waiting for the login callback.
     */
    public static void initApp(){
        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().onUserAgreed(AppActivity.activity);
                MiCommplatform.getInstance().miLogin(AppActivity.activity, new OnLoginProcessListener() {
                    @Override
                    public void finishLoginProcess(int i, MiAccountInfo miAccountInfo) {
                        FMLog.log("小米配置 初始成功  code " + i);
                       // Maps the login result code to a status string for the game. Every code
                       // except success (0) and in-progress (-18006) also schedules a process exit
                       // through openDialogQuit.
                       switch (i){
                            case 0: //登录成功
                                // miAccountInfo is read only in this success branch.
                                FMLog.error("小米配置 初始成功   uid"+miAccountInfo.getUid()+"  session "+miAccountInfo.getSessionId());
                                AppActivity.listenerMI_init("succeed");
                               break;
                            case -102: //登录失败
                                AppActivity.listenerMI_init("fail");
                                openDialogQuit();
                                 break;
                            case -12: // 取消登录
                                AppActivity.listenerMI_init("cancel");
                                openDialogQuit();
                                break;
                            // In-progress reports "action" but neither fails nor exits.
                            case -18006:  //登录操作正在进行中
                                AppActivity.listenerMI_init("action");
                                break;
                            default: // 登录失败
                                AppActivity.listenerMI_init("error");
                                openDialogQuit();
                                break;
                        }
                    }
                });

               // 小米广告
                MiMoNewSdk.init(AppActivity.activity,
                        AppUrlConfig.AppId,
                        AppUrlConfig.AppName,
                        new MIMOAdSdkConfig.Builder().setDebug(false).build(),
                        new IMediationConfigInitListener() {
                            // Both init outcomes are only logged, and nothing here notifies the
                            // game or holds back initAppConfig.
                            @Override
                            public void onSuccess() {
                                FMLog.log("广告初始化成功 mediation config init success");
                            }
                            @Override
                            public void onFailed(int errorcode) {
                                FMLog.error("初始广告失败 mediation config init failed,code:" + errorcode);
                            }
                        });

            }
        });
    }

    /**
     * Creates and preloads the three full-screen formats on the UI thread, replacing any instances
     * already held in the static fields. One class, MIInterstitialFull, serves both interstitials,
     * and the initAd flag tells them apart: true for the full-screen unit and false for the
     * regular one.
     */
    public static void initAppConfig(){

        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                miRewardVideo = new MIRewardVideo();   //激励视频
                miRewardVideo.initAd();
                miRewardVideo.loadAd();

                miInterstitialFull = new MIInterstitialFull();  //  全屏插屏
                miInterstitialFull.initAd(true);
                miInterstitialFull.loadAd();


                miInterstitial = new MIInterstitialFull();  //   插屏
                miInterstitial.initAd(false);
                miInterstitial.loadAd();


            }
        });
    }

    //播放激励视频广告
    public static void playMIVideo(){

        // Checked on the calling thread before posting, so a call made before initAppConfig only
        // logs and returns.
        if(miRewardVideo == null){
            FMLog.error("不存在 视频");
            return;
        }

        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                miRewardVideo.playAd();
            }
        });

    }

    //播放全屏插屏
    public static void playMIInterstitialFull(){

        // Same early return as the video: no instance means only a log line.
        if(miInterstitialFull == null){
            FMLog.error("不存在 插屏 全屏");
            return;
        }

        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                miInterstitialFull.playAd();
            }
        });
    }

    //播放插屏
    public static void playMIInterstitial(){

        // Regular interstitial, guarded the same way as the full-screen one.
        if(miInterstitial == null){
            FMLog.error("不存在 插屏 ");
            return;
        }

        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                miInterstitial.playAd();
            }
        });
    }


    //显示横幅广告
    public static void createMIBanner(String info){
        // Returns early while miBanner is null, so no parsing or loading is attempted.
        if(miBanner == null){
            FMLog.error("不存在Banner");
            return;
        }

        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject params = null;
                int l = 0, t = 0;
                int width = 0;
                // Missing keys keep 0, and a parse failure is logged and then ignored. The banner
                // still loads with whatever was read before the failure; for example {"left":10}
                // loads at (10,0) with width 0.
                try {
                    FMLog.log("rectJson  " + info);
                    params = new JSONObject(info);
                    if (params.has("left")) {
                        l = params.optInt("left");
                    }
                    if (params.has("top")) {
                        t = params.optInt("top");
                    }
                    if (params.has("width")) {
                        width = params.optInt("width");
                    }
                } catch (Exception e) {
                    FMLog.error("createTopOnBanner error: " + e.getMessage());
                }
                // A width of 0 makes MIBanner compute height 0, giving a 0x0 container.
                miBanner.loadBanner(l,t,width);
            }
        });
    }

    //隐藏横幅广告
    public static void hideMIBanner(){
        // The null check is inside the runnable, so calling this before a banner exists does
        // nothing.
        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (miBanner != null) {
                    miBanner.hideBanner();
                }
            }
        });
    }

    //通知广告点击事件
    public static void notifyAdClicked(){
        // Forwards a tap from the game as a click on the feed ad's content view; does nothing before
        // miFeedAdView is set.
        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (miFeedAdView != null) {
                    miFeedAdView.notifyAdClicked();
                }
            }
        });
    }

    //信息流隐藏原生广告
    public static void hideBativeAdVance(){
        // Hides the feed frame and content views, and does nothing when miFeedAdView is null.
        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (miFeedAdView != null) {
                    miFeedAdView.hideBativeAdVance();
                }
            }
        });
    }

    //展示小米广告信息流
    public static void showMiFeedAdView(String params){
        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FMLog.log("reshowBanner info: " + params);

                // Defaults give a 400x400 box at (400,400), and each key present overrides one
                // value. For example {"width":300} requests a 300x400 box at (400,400). A parse
                // failure keeps the defaults plus any values read so far.
                int x = 400, y = 400, w = 400, h = 400;
                JSONObject jsonObject = null;
                if (params != ""){
                    try {
                        jsonObject = new JSONObject(params);
                        if (jsonObject.has("left")) {
                            x = jsonObject.optInt("left");
                        }
                        if (jsonObject.has("top")) {
                            y = jsonObject.optInt("top");
                        }
                        if (jsonObject.has("width")) {
                            w = jsonObject.optInt("width");
                        }
                        if (jsonObject.has("height")) {
                            h = jsonObject.optInt("height");
                        }
                    } catch (Exception e) {
                        FMLog.error("showMiFeedAdView error: " + e.getMessage());
                    }

                }
                // Parsing runs first, and the request is then skipped silently when miFeedAdView
                // is null.
                if (miFeedAdView != null) {
                    miFeedAdView.requestAd(x,y,w,h);
                }
            }
        });
    }

    //小米重新显示Banner
    public static void reshowMIBanner(String info){

        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FMLog.error("reshowBanner info: " + info);
                // -999 marks a coordinate that was not read. The banner is moved only when both
                // left and top were read; otherwise it is just made visible where it is. For
                // example, {"left":5} alone falls back to the no-argument reshow.
                int x = -999, y = -999;
                JSONObject jsonObject = null;
                if (info != ""){
                    try {
                        jsonObject = new JSONObject(info);
                        if (jsonObject.has("left")) {
                            x = jsonObject.optInt("left");
                        }
                        if (jsonObject.has("top")) {
                            y = jsonObject.optInt("top");
                        }
                    } catch (Exception e) {
                        FMLog.error("reshowBanner error: " + e.getMessage());
                    }

                }
                // Parsing runs even when no banner exists, and this check only guards the banner
                // calls.
                if (miBanner == null) {
                    return;
                }
                if (x != -999 && y != -999) {
                    miBanner.reshowBanner(x,y);
                } else {
                    miBanner.reshowBanner();
                }
            }
        });

    }


    //自动退出应用
    public static void openDialogQuit(){
        // Shows a toast, then kills this app's own process 1000 ms later from a Timer thread,
        // which gives the toast time to appear. The login callback calls this for every failure
        // code.
        AppActivity.showToast("登录异常,请重新登录");
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 1000);
    }


}
