package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import org.cocos2dx.javascript.ad.AdMIManager;
import org.cocos2dx.javascript.ad.MIBanner;
import org.cocos2dx.javascript.ad.MIFeedAdView;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * The game's activity. It creates the banner and feed ad holders over the GL view, and the
 * listener methods hand each result to the script layer as a call of the function of the same
 * name, run on the GL thread.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        //横幅
        AdMIManager.miBanner = new MIBanner();
        AdMIManager.miBanner.initAd();
        //信息流
        AdMIManager.miFeedAdView = new MIFeedAdView();
        AdMIManager.miFeedAdView.initAd();
    }

    // 广告容器放在 GL 视图之上
    public void addSplashView(View view) {
        mFrameLayout.addView(view);
    }

    public static void showToast(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //登录结果 succeed / fail / cancel / action / error
    public static void listenerMI_init(String state) {
        callScript("listenerMI_init", state);
    }

    //横幅 AdLoaded / AdFailed / AdClosed
    public static void listenerMI_Banner(String state) {
        callScript("listenerMI_Banner", state);
    }

    //激励视频 AdReward / AdClosed / AdFailed
    public static void listenerMI_Video(String state) {
        callScript("listenerMI_Video", state);
    }

    //信息流 creator(标题, 描述, 图片) / show / error
    public static void listenerMiFeedAdView(String type, String title, String description, String imageUrl) {
        callScript("listenerMiFeedAdView", type, title, description, imageUrl);
    }

    // For example callScript("listenerMI_init", "succeed") runs listenerMI_init("succeed") in the script layer.
    private static void callScript(String function, String... args) {
        StringBuilder script = new StringBuilder(function).append('(');
        for (int i = 0; i < args.length; i++) {
            script.append(i == 0 ? "" : ",").append(JSONObject.quote(args[i]));
        }
        final String line = script.append(')').toString();
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(line);
            }
        });
    }
}
