/*
 * Stand-in for the Xiaomi ad SDK's start. The ad loaders here serve ads only once it has started;
 * a test may set started back to false.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static boolean started;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        started = true;
        listener.onSuccess();
    }
}
