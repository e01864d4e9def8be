/*
 * Keeps one interstitial slot ready to show. The loadAd callback stores each loaded ad in
 * mInterstitialAd, and playAd takes that ad, clears the field, shows it and starts the next load.
 * A failed load is only logged. With nothing loaded, playAd starts a load and shows nothing, and
 * unlike the reward video, no result reaches the script layer.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppUrlConfig;

/**
 * Holds at most one loaded interstitial of one slot: initAd(true) is the full-screen slot
 * (AFullInterstitialID), initAd(false) the regular one (AInterstitialID). initAd must run first.
 * Each playAd shows the loaded ad and loads the next one.
 */
public class MIInterstitialFull {

    private MMAdFullScreenInterstitial mAdInterstitial;
    /**
     * Null means no ad is ready. Only the load callback sets it and only playAd clears it.
     */
    private MMFullScreenInterstitialAd mInterstitialAd = null;

    public void initAd(boolean isFull) {
        // 创建广告实例输入相关参数
        mAdInterstitial = new MMAdFullScreenInterstitial(AppActivity.activity.getApplication(),
                isFull ? AppUrlConfig.AFullInterstitialID : AppUrlConfig.AInterstitialID);
        mAdInterstitial.onCreate();
    }

    //1.加载广告
    public void loadAd() {
        mAdInterstitial.load(new MMAdConfig(), new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                Log.d(AppUrlConfig.TAG, "插屏加载成功 ");
                // A load that finishes while an ad is still unplayed replaces that ad.
                mInterstitialAd = ad;
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                // The field keeps whatever it held, and no retry starts until the next playAd.
                Log.e(AppUrlConfig.TAG, "插屏加载失败 " + error.toString());
            }
        });
    }

    //2.播放广告，并加载下一个
    public void playAd() {
        if (mInterstitialAd == null) {
            Log.e(AppUrlConfig.TAG, "插屏 不存在");
            // This call's show request is dropped; only a later playAd can show the ad this load
            // brings.
            loadAd();
            return;
        }

        MMFullScreenInterstitialAd ad = mInterstitialAd;
        // Cleared before the loadAd below, so a load whose callback runs at once stores the next
        // ad instead of having it wiped.
        mInterstitialAd = null;
        ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            // 广告展现
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                Log.d(AppUrlConfig.TAG, "插屏广告显示成功");
            }

            // 广告关闭
            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                Log.d(AppUrlConfig.TAG, "插屏广告关闭");
            }
        });
        ad.showAd(AppActivity.activity);
        loadAd();
    }
}
