/* Stand-in for a Xiaomi banner ad: shown, it is a plain coloured view filling its container. */
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class MMBannerAd {
    private final ViewGroup container;
    private View view;

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void show(AdBannerActionListener listener) {
        view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }

    public void destroy() {
        container.removeView(view);
    }

    public interface AdBannerActionListener {
        void onAdShow();
    }
}
