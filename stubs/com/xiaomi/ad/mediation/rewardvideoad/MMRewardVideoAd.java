/* Stand-in for a Xiaomi reward video: shown, it is watched to the end, so it rewards and closes. */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

public class MMRewardVideoAd {
    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        listener.onAdReward(this);
        listener.onAdClosed(this);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdReward(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);
    }
}
