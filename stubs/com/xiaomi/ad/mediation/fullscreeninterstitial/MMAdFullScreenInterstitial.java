/*
 * Stand-in for the Xiaomi ad SDK's full-screen interstitial loader: once the SDK has started, each
 * load serves one ad of its slot.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdFullScreenInterstitial {
    private final String tagId;

    public MMAdFullScreenInterstitial(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        MMAdError error = MMAdError.loadError();
        if (error != null) {
            listener.onFullScreenInterstitialAdLoadError(error);
            return;
        }
        listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(tagId));
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
