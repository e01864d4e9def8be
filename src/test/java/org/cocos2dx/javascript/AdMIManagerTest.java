/*
 * Robolectric tests that launch the manifest's launcher activity and call AdMIManager's static
 * methods as the script layer would. They check what came back: lines logged under the
 * Cocos2dxJavascriptJavaBridge tag, interstitial shows logged under MMFullScreenInterstitialAd,
 * toasts, whether the process was killed, and the margins and visibility of the ad containers.
 * setUp resets shared static state, then launches a fresh activity. Each log reader first idles
 * the main looper so that work posted to the UI thread has run.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.json.JSONObject.quote;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.ad.AdMIManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdMIManagerTest {

    /**
     * The exact line callScript builds for a successful sign-in, since JSONObject.quote wraps the
     * state in double quotes.
     */
    private static final String SIGNED_IN = "listenerMI_init(\"succeed\")";
    private AppActivity activity;

    /** Launches the app as Android does: the manifest's launcher intent. */
    static AppActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest, not a fixed name, and asSubclass throws
        // ClassCastException if the launcher is not an AppActivity; setup() then takes it through
        // onCreate.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher.asSubclass(AppActivity.class), intent).setup().get();
    }

    @Before
    public void setUp() throws Exception {
        // These fields are static and other tests here change them. miBanner and miFeedAdView need
        // no reset, because onCreate in launch assigns them again.
        MiMoNewSdk.started = false;
        MiCommplatform.loginCode = 0;
        AdMIManager.miRewardVideo = null;
        AdMIManager.miInterstitialFull = null;
        AdMIManager.miInterstitial = null;
        activity = launch();
    }

    private static List<String> logs(String tag) {
        // Idles first so that runnables posted to the main looper have run before the log is read;
        // messages come back in the order they were logged.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** What reached the script layer. */
    private static List<String> script() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    private static String last(List<String> lines) {
        return lines.get(lines.size() - 1);
    }

    /**
     * Children of the GL view's parent. The tests use index 1 as the banner container and index 2
     * as the feed layer.
     */
    private ViewGroup layer(int index) {
        return (ViewGroup) ((ViewGroup) activity.getGLSurfaceView().getParent()).getChildAt(index);
    }

    private ViewGroup feedAd() {
        ViewGroup feedLayer = layer(2);
        return (ViewGroup) feedLayer.getChildAt(feedLayer.getChildCount() - 1);
    }

    private static List<Integer> bounds(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Gives margins and size as [left, top, width, height]. The cast throws if the view's
        // layout params carry no margins.
        return asList(params.leftMargin, params.topMargin, params.width, params.height);
    }

    @Test
    public void launchSetsActivityAndLaysOutAdContainers() {
        assertEquals(activity, AppActivity.activity);
        assertEquals(3, ((ViewGroup) activity.getGLSurfaceView().getParent()).getChildCount());
        assertNotNull(AdMIManager.miBanner);
        assertNotNull(AdMIManager.miFeedAdView);
    }

    @Test
    public void initAppSignsInAndStartsAdSdk() {
        AdMIManager.initApp();

        assertEquals(asList(SIGNED_IN), script());
        assertTrue(MiMoNewSdk.started);
    }

    @Test
    public void failedSignInReachesScriptAndEndsTheApp() throws Exception {
        // Each case holds the login code, the state the script layer should get, and whether a
        // toast shows and the process is killed; -18006 gives "action" with neither.
        Object[][] cases = {{-102, "fail", true}, {-12, "cancel", true}, {-18006, "action", false}, {-7, "error", true}};
        for (Object[] c : cases) {
            // Cleared for each case so that a toast or kill left by the previous case is not
            // counted.
            ShadowToast.reset();
            ShadowProcess.clearKilledProcesses();
            MiCommplatform.loginCode = (int) c[0];

            AdMIManager.initApp();
            Thread.sleep(1300);

            boolean quits = (boolean) c[2];
            assertEquals("listenerMI_init(\"" + c[1] + "\")", last(script()));
            assertEquals(quits ? "登录异常,请重新登录" : null, ShadowToast.getTextOfLatestToast());
            assertEquals(quits, ShadowProcess.wasKilled(Process.myPid()));
        }
    }

    @Test
    public void rewardVideoRewardsOnEveryPlay() {
        AdMIManager.initApp();
        AdMIManager.initAppConfig();
        AdMIManager.playMIVideo();
        AdMIManager.playMIVideo();

        // Two plays give two reward-and-close pairs, so the load that playAd starts after each
        // show must have an ad ready for the next play.
        assertEquals(asList(SIGNED_IN, "listenerMI_Video(\"AdReward\")", "listenerMI_Video(\"AdClosed\")",
                "listenerMI_Video(\"AdReward\")", "listenerMI_Video(\"AdClosed\")"), script());
    }

    @Test
    public void playMIVideoBeforeInitAppConfigIsDropped() {
        AdMIManager.initApp();
        AdMIManager.playMIVideo();

        // Without initAppConfig the play sends nothing and the holder stays null, which only holds
        // because setUp nulls it.
        assertEquals(asList(SIGNED_IN), script());
        assertNull(AdMIManager.miRewardVideo);
    }

    @Test
    public void eachInterstitialSlotPlaysItsOwnAd() {
        AdMIManager.initApp();
        AdMIManager.initAppConfig();
        AdMIManager.playMIInterstitialFull();
        AdMIManager.playMIInterstitial();
        AdMIManager.playMIInterstitialFull();

        // Each slot logs its own ID in call order (full, then regular, then full), so the two
        // holders do not share an ad.
        assertEquals(asList("shown: " + AppUrlConfig.AFullInterstitialID, "shown: " + AppUrlConfig.AInterstitialID,
                "shown: " + AppUrlConfig.AFullInterstitialID), logs("MMFullScreenInterstitialAd"));
    }

    @Test
    public void loadBeforeSdkStartFailsAndPlayLoadsAgain() {
        // initAppConfig runs before initApp, so the first loads happen while MiMoNewSdk.started is
        // false and fail.
        AdMIManager.initAppConfig();
        AdMIManager.initApp();

        AdMIManager.playMIVideo();
        AdMIManager.playMIInterstitial();
        // The first round finds nothing loaded. The video reports AdFailed, the interstitial shows
        // nothing, and both start a new load, which now succeeds, so the second round plays both.
        assertEquals(asList(SIGNED_IN, "listenerMI_Video(\"AdFailed\")"), script());
        assertEquals(asList(), logs("MMFullScreenInterstitialAd"));

        AdMIManager.playMIVideo();
        AdMIManager.playMIInterstitial();
        assertEquals("listenerMI_Video(\"AdClosed\")", last(script()));
        assertEquals(asList("shown: " + AppUrlConfig.AInterstitialID), logs("MMFullScreenInterstitialAd"));
    }

    @Test
    public void bannerIsCreatedHiddenAndShownAgain() {
        AdMIManager.initApp();
        AdMIManager.createMIBanner("{\"left\":10,\"top\":20,\"width\":300}");
        AdMIManager.createMIBanner("{\"left\":10,\"top\":20,\"width\":300}");

        ViewGroup banner = layer(1);
        // A second create still leaves one banner inside; the height is 45 though the JSON gave
        // none.
        assertEquals(asList(10, 20, 300, 45), bounds(banner));
        assertEquals(1, banner.getChildCount());
        assertEquals("listenerMI_Banner(\"AdLoaded\")", last(script()));

        AdMIManager.hideMIBanner();
        assertEquals(View.GONE, banner.getVisibility());
        // A reshow with only left leaves the bounds at 10, 20; the next one, with left and top,
        // moves the banner to 5, 6.
        AdMIManager.reshowMIBanner("{\"left\":5}");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(asList(10, 20, 300, 45), bounds(banner));

        AdMIManager.hideMIBanner();
        AdMIManager.reshowMIBanner("{\"left\":5,\"top\":6}");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(asList(5, 6, 300, 45), bounds(banner));

        // Idling before and after the reshow lets layout run, so the laid-out position matches the
        // new margins 7, 8.
        shadowOf(Looper.getMainLooper()).idle();
        AdMIManager.reshowMIBanner("{\"left\":7,\"top\":8}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList(7, 8), asList(banner.getLeft(), banner.getTop()));
    }

    @Test
    public void bannerBadJsonAndUnstartedSdk() {
        AdMIManager.createMIBanner("{\"left\":10,\"top\":20,\"width\":300}");
        // Before initApp the banner load fails and the script layer gets AdFailed.
        assertEquals(asList("listenerMI_Banner(\"AdFailed\")"), script());

        AdMIManager.initApp();
        AdMIManager.createMIBanner("left=10");
        // JSON that does not parse leaves the container's margins and size all at zero.
        assertEquals(asList(0, 0, 0, 0), bounds(layer(1)));
    }

    @Test
    public void feedAdShowsAndHidesOnClickOrCall() {
        AdMIManager.initApp();
        AdMIManager.showMiFeedAdView("{\"left\":10}");

        // From {"left":10} the feed ad lands at left 10, top 400, 400 wide and 400 high.
        assertEquals(asList(10, 400, 400, 400), bounds(feedAd()));
        assertEquals(View.VISIBLE, feedAd().getVisibility());
        List<String> script = script();
        // After the sign-in line come a creator call with the quoted title, description and image
        // URL, then a show call with three empty strings.
        assertEquals(asList("listenerMiFeedAdView(\"creator\"," + quote(MMAdFeed.title) + "," + quote(MMAdFeed.description)
                        + "," + quote(MMAdFeed.imageUrl) + ")", "listenerMiFeedAdView(\"show\",\"\",\"\",\"\")"),
                script.subList(1, script.size()));

        // A click on the ad and a hideBativeAdVance call each hide it.
        AdMIManager.notifyAdClicked();
        assertEquals(View.GONE, feedAd().getVisibility());

        AdMIManager.showMiFeedAdView("{\"left\":10}");
        AdMIManager.hideBativeAdVance();
        assertEquals(View.GONE, feedAd().getVisibility());
    }

    @Test
    public void feedAdNullTextAndUnstartedSdk() {
        // Before initApp nothing reaches the script layer and the feed ad stays hidden.
        AdMIManager.showMiFeedAdView("{}");
        assertEquals(asList(), script());
        assertEquals(View.GONE, feedAd().getVisibility());

        String title = MMAdFeed.title, description = MMAdFeed.description, imageUrl = MMAdFeed.imageUrl;
        MMAdFeed.title = null;
        MMAdFeed.description = null;
        MMAdFeed.imageUrl = null;
        // A null title, description and image come through as empty strings; the finally restores
        // the static fields so that other tests see the defaults.
        try {
            AdMIManager.initApp();
            AdMIManager.showMiFeedAdView("{}");
            assertEquals("listenerMiFeedAdView(\"creator\",\"\",\"\",\"\")", script().get(1));
        } finally {
            MMAdFeed.title = title;
            MMAdFeed.description = description;
            MMAdFeed.imageUrl = imageUrl;
        }
    }
}
