/* Stand-in for a Xiaomi full-screen interstitial: shown, it logs its slot, then is closed. */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.util.Log;

public class MMFullScreenInterstitialAd {
    private final String tagId;
    private FullScreenInterstitialAdInteractionListener listener;

    MMFullScreenInterstitialAd(String tagId) {
        this.tagId = tagId;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        Log.i("MMFullScreenInterstitialAd", "shown: " + tagId);
        listener.onAdShown(this);
        listener.onAdClosed(this);
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);
    }
}
