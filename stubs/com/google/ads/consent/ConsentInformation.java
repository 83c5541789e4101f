package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Google's consent SDK: keeps the consent status on this device (UNKNOWN until the
 * consent form stores an answer) and answers every update with it; no server is contacted.
 */
public class ConsentInformation {
    private static final String STATUS = "consent_status";

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new object on every call, unlike Google's SDK, which keeps one instance; all of
     * them share one preferences file.
     */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void setDebugGeography(DebugGeography debugGeography) {
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Answers at once, inside the call; Google's SDK asks its server and answers later.
        listener.onConsentInfoUpdated(getConsentStatus());
    }

    private ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString(STATUS, ConsentStatus.UNKNOWN.name()));
    }

    void setConsentStatus(ConsentStatus consentStatus) {
        preferences.edit().putString(STATUS, consentStatus.name()).apply();
    }

    public void reset() {
        preferences.edit().remove(STATUS).apply();
    }
}
