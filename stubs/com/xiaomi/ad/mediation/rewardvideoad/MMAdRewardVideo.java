/* Stand-in for the Xiaomi ad SDK's reward video loader: once the SDK has started, each load serves one video. */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    public MMAdRewardVideo(Context context, String tagId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdError error = MMAdError.loadError();
        if (error != null) {
            listener.onRewardVideoAdLoadError(error);
            return;
        }
        listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
