package com.applovin.sdk;

import android.content.Context;

/** Stand-in for the AppLovin SDK's privacy settings: keeps the user's consent in memory. */
public class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        AppLovinPrivacySettings.hasUserConsent = hasUserConsent;
    }

    /** null until a consent was set. */
    public static Boolean hasUserConsent(Context context) {
        return hasUserConsent;
    }
}
