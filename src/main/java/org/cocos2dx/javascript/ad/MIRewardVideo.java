package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppUrlConfig;

/**
 * Holds at most one loaded reward video. initAd must run first. Each playAd shows the loaded video
 * and loads the next one, so the following play call has one ready.
 */
public class MIRewardVideo {

    private MMAdRewardVideo mAdRewardVideo;
    private MMRewardVideoAd mRewardVideoAd = null;

    public void initAd() {
        // 创建广告实例输入相关参数
        mAdRewardVideo = new MMAdRewardVideo(AppActivity.activity.getApplication(), AppUrlConfig.ARewardedVideoID);
        mAdRewardVideo.onCreate();
    }

    //1.加载广告
    public void loadAd() {
        mAdRewardVideo.load(new MMAdConfig(), new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                Log.d(AppUrlConfig.TAG, "激励视频加载成功 ");
                mRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Log.e(AppUrlConfig.TAG, "激励视频加载失败 " + error.toString());
            }
        });
    }

    //2.播放广告，并加载下一个
    public void playAd() {
        // With none loaded the game learns it failed, and a new load starts for the next call.
        if (mRewardVideoAd == null) {
            Log.e(AppUrlConfig.TAG, "激励视频 不存在");
            AppActivity.listenerMI_Video("AdFailed");
            loadAd();
            return;
        }

        MMRewardVideoAd ad = mRewardVideoAd;
        mRewardVideoAd = null;
        ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            // 发放奖励
            @Override
            public void onAdReward(MMRewardVideoAd ad) {
                Log.d(AppUrlConfig.TAG, "激励视频 奖励");
                AppActivity.listenerMI_Video("AdReward");
            }

            // 广告关闭
            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                Log.d(AppUrlConfig.TAG, "激励视频 关闭");
                AppActivity.listenerMI_Video("AdClosed");
            }
        });
        ad.showAd(AppActivity.activity);
        loadAd();
    }
}
