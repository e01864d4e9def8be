/* Stand-in for the Xiaomi ad SDK's banner loader: once the SDK has started, each load serves one banner. */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    public MMAdBanner(Context context, String tagId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdError error = MMAdError.loadError();
        if (error != null) {
            listener.onBannerAdLoadError(error);
            return;
        }
        listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.getBannerContainer())));
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }
}
