/*
 * Stand-in for the Xiaomi ad SDK's feed ad loader: once the SDK has started, each load serves
 * adCount feed ads holding the fields below, which a test may set (null allowed; a null imageUrl
 * serves no image).
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.List;

public class MMAdFeed {
    public static String title = "Feed ad";
    public static String description = "A feed ad of the stand-in";
    public static String brand = "Stand-in";
    public static String imageUrl = "https://ad.example/feed.png";

    public MMAdFeed(Context context, String tagId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        MMAdError error = MMAdError.loadError();
        if (error != null) {
            listener.onFeedAdLoadError(error);
            return;
        }
        List<MMFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < config.adCount; i++) {
            ads.add(new MMFeedAd(title, description, brand, imageUrl));
        }
        listener.onFeedAdLoaded(ads);
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> ads);

        void onFeedAdLoadError(MMAdError error);
    }
}
