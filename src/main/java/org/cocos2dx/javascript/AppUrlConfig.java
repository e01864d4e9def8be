/*
 * Holds the shared settings for the ad and login code: the app id and name passed to the ad SDK
 * init, ad unit ids for each format, debug flags, an init flag and the log tag.
 */
package org.cocos2dx.javascript;

public class AppUrlConfig {

    //小米
    public static boolean VERTICAL = true;
    public static final String AppId = "YOUR_MI_APP_ID";
    public static final String AppName = "街头牛排";

    public static final Boolean isMiDebug = false;
    /**
     * Boxed copy of isMiDebug, so staging is on exactly when debug is.
     */
    public static final Boolean isMiStaging = isMiDebug;

    //激励视频
    public static final String ARewardedVideoID = "YOUR_REWARDED_VIDEO_AD_ID";
    //全屏插屏
    public static final String AFullInterstitialID = "YOUR_FULL_INTERSTITIAL_AD_ID";
    //插屏
    public static final String AInterstitialID = "YOUR_INTERSTITIAL_AD_ID";
    //横幅
    public static final String ABannerID = "";

    //信息流
    public static final String AFeedAdVId = "";

    public static boolean isInitSdk = false;
    public static final String TAG = "AD_TAG";



}
