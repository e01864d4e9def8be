/*
 * Stand-in for a Xiaomi feed ad. Registered on views, it takes clicks on its click views, and
 * reports that it is shown once the UI thread has drawn it (a post to that thread).
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.Collections;
import java.util.List;

public class MMFeedAd {
    private final String title;
    private final String description;
    private final String brand;
    private final List<MMAdImage> imageList;

    MMFeedAd(String title, String description, String brand, String imageUrl) {
        this.title = title;
        this.description = description;
        this.brand = brand;
        this.imageList = imageUrl == null ? Collections.<MMAdImage>emptyList() : Collections.singletonList(new MMAdImage(imageUrl));
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBrand() {
        return brand;
    }

    public List<MMAdImage> getImageList() {
        return imageList;
    }

    public void registerView(Context context, ViewGroup container, ViewGroup content, List<View> clickViews,
                             List<View> dislikeViews, FrameLayout.LayoutParams dislikeParams,
                             FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdClicked(MMFeedAd.this);
            }
        };
        for (View view : clickViews) {
            view.setOnClickListener(click);
        }
        container.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShown(MMFeedAd.this);
            }
        });
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }

    public interface FeedAdVideoListener {
    }
}
