/*
 * Manages one banner ad inside a RelativeLayout container added to the activity through
 * addSplashView. initAd must run before the other public methods, because it builds the container
 * they all use and creates the SDK banner object. loadBanner stores the position and width and
 * derives the height. loadAd then destroys any previous ad, lays out the container and requests a
 * new banner, which is shown as soon as it arrives. Hide and reshow only change the container's
 * visibility or margins, and load, show and close results reach the game through
 * AppActivity.listenerMI_Banner.
 */
package org.cocos2dx.javascript.ad;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppUrlConfig;

public class MIBanner {

    /**
     * SDK loader, created once in initAd and reused for every load.
     */
    private MMAdBanner mAdBannerView;
    private RelativeLayout mExpressContainer; //横幅广告展示容器
    /**
     * The currently shown ad; each new load destroys and replaces it.
     */
    private MMBannerAd miAdBanner = null;
    /**
     * The default 600x90 matches the view size given to the SDK in loadAd, and loadBanner
     * overwrites both values.
     */
    private int bannerWidth = 600;
    private int bannerHeight = 90;
    /**
     * Left and top margins of the container in pixels, reused by every loadAd.
     */
    private int bannerX = 0;
    private int bannerY = 0;

    public  void initAd() {

            //创建用于展示Banner的容器
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            mExpressContainer = new RelativeLayout(AppActivity.activity);
            mExpressContainer.setLayoutParams(relativeLayoutParams);
            AppActivity.activity.addSplashView(mExpressContainer);

            // The surface format and window flags apply to the whole activity, not only the
            // banner.
            AppActivity.activity.getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
            AppActivity.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

            // 创建广告实例输入相关参数
            mAdBannerView = new MMAdBanner(AppActivity.activity.getApplication(), AppUrlConfig.ABannerID);
            // onCreate runs once here, before any load.
            mAdBannerView.onCreate();

    }

    //1.加载广告
    public  void loadBanner(int x , int y ,int w) {

        // 高度按 600:90 的比例随宽度缩放
        bannerHeight = (int)(w / (float)600 * 90);
        // For example, w=300 gives height 45, and w=0 gives a 0x0 container. Position and size are
        // stored so the next loadAd reuses them.
        bannerWidth = w;
        bannerX = x;
        bannerY = y;
        // Loads immediately with the new geometry, and loadAd destroys the previous banner first.
        loadAd();
    }

    //隐藏横幅广告
    public void hideBanner(){
        // Only hides the container. The loaded ad stays alive so reshowBanner can show it again.
        mExpressContainer.setVisibility(View.GONE);
        if(miAdBanner != null){
            Log.e(AppUrlConfig.TAG,"隐藏 banner");
        }else{
            Log.e(AppUrlConfig.TAG,"隐藏 banner 不存在");
        }

    }

    /**
     * Shows the container even when no ad is loaded, in which case it is empty.
     */
    public void reshowBanner() {
        mExpressContainer.setVisibility(View.VISIBLE);

        if(miAdBanner == null){
            Log.i(AppUrlConfig.TAG, "reshowBanner: Banner 不存在");
        }
    }

    /**
     * Unlike the no-argument form, this does nothing when no ad is loaded. miAdBanner is non-null
     * only after loadAd has set FrameLayout params on the container, so the cast below holds. The
     * margins change but the size stays the same.
     */
    public void reshowBanner(int x, int y) {
        if (miAdBanner != null) {
            mExpressContainer.setVisibility(View.VISIBLE);
            bannerX = x;
            bannerY = y;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mExpressContainer.getLayoutParams();
            params.leftMargin = bannerX;
            params.topMargin = bannerY;
            mExpressContainer.setLayoutParams(params);
        } else {
             Log.i(AppUrlConfig.TAG, "reshowBanner: Banner 不存在");
        }
    }

    public void loadAd() {

        // Destroying first keeps at most one live banner per container.
        if (miAdBanner != null){
            miAdBanner.destroy();
            miAdBanner = null;
        }

        // Clears the old ad views before the SDK renders into the container.
        mExpressContainer.removeAllViews();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        // The SDK view size stays at 600x90 whatever container size loadBanner picked.
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;

        // Before any loadBanner call, this gives a 600x90 container at (0,0).
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(bannerWidth, bannerHeight);
        bannerParams.leftMargin = bannerX;
        bannerParams.topMargin = bannerY;
        mExpressContainer.setLayoutParams(bannerParams);

        adConfig.setBannerContainer(mExpressContainer);
        adConfig.setBannerActivity(AppActivity.activity);

        mAdBannerView.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // A null or empty result is reported to the game as AdFailed.
                if (ads == null || ads.size() <= 0) {
                    Log.e(AppUrlConfig.TAG, "Banner加载失败 ");
                    AppActivity.listenerMI_Banner("AdFailed");
                    return;
                }

                Log.d(AppUrlConfig.TAG, "Banner加载成功 ");
                AppActivity.listenerMI_Banner("AdLoaded");
                // If a load finished in the meantime, its ad is destroyed before the new one
                // replaces it.
                if (miAdBanner != null) {
                    miAdBanner.destroy();
                }
                miAdBanner = ads.get(0);


                //----------显示广告-----------
                showAd();
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.e(AppUrlConfig.TAG, "Banner加载失败 " + error.toString());
                AppActivity.listenerMI_Banner("AdFailed");
            }
        });
    }

    /**
     * Called only right after miAdBanner is set, so the ad is non-null here.
     */
    private void showAd() {
        miAdBanner.show(new MMBannerAd.AdBannerActionListener() {
            // 广告展现
            public void onAdShow() {
                Log.d(AppUrlConfig.TAG, "Banner广告显示成功");
            }

            // 广告点击
            public void onAdClicked() {
                Log.d(AppUrlConfig.TAG, "Banner广告点击");

            }

            // 广告消失
            public void onAdDismissed() {
                Log.d(AppUrlConfig.TAG, "Banner广告消失");
                // Only dismissal reports AdClosed to the game; clicks and shows are just logged.
                AppActivity.listenerMI_Banner("AdClosed");
            }

            public void onAdRenderFail(int code, String msg) {
                Log.e(AppUrlConfig.TAG, "Banner广告请求失败 " + code +"  "+msg);
                // A render failure is reported the same way as a load failure.
                AppActivity.listenerMI_Banner("AdFailed");
            }
        });
    }

}
