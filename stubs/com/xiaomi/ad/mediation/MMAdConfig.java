/* Stand-in for the Xiaomi ad SDK's request settings. */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int adCount = 1;
    private ViewGroup bannerContainer;
    private Activity activity;

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFeedActivity(Activity activity) {
        this.activity = activity;
    }
}
