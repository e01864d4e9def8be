/*
 * Stand-in for the Xiaomi account service, with no network. A login after the user's consent
 * answers loginCode (0, signed in with a new account, unless a test sets another); without
 * consent it answers -102, failed.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
    public static int loginCode = 0;
    private static final MiCommplatform instance = new MiCommplatform();
    private boolean userAgreed;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = userAgreed ? loginCode : -102;
        MiAccountInfo account = code == 0
                ? new MiAccountInfo(String.valueOf(UUID.randomUUID().getMostSignificantBits() >>> 1), UUID.randomUUID().toString())
                : null;
        listener.finishLoginProcess(code, account);
    }
}
