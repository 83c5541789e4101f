package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in for the StartApp SDK's settings: keeps the user's consent in memory, contacts no server. */
public class StartAppSDK {
    private static Boolean userConsent;

    public static void enableReturnAds(boolean enabled) {
    }

    public static void setTestAdsEnabled(boolean enabled) {
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        // Only enabled is kept; consentType and timestamp are ignored.
        userConsent = enabled;
    }

    /** null until a consent was set. */
    public static Boolean getUserConsent() {
        return userConsent;
    }
}
