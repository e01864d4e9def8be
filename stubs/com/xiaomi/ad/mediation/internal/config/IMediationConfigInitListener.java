/* Stand-in for the Xiaomi ad SDK's start callback. */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int errorCode);
}
