/* Stand-in for the Xiaomi ad SDK's error. */
package com.xiaomi.ad.mediation;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdError {
    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** The error of a load made before MiMoNewSdk.init, or null once the SDK has started. */
    public static MMAdError loadError() {
        return MiMoNewSdk.started ? null : new MMAdError(-1, "MiMoNewSdk not initialized");
    }

    @Override
    public String toString() {
        return "MMAdError{" + errorCode + ", " + errorMessage + "}";
    }
}
