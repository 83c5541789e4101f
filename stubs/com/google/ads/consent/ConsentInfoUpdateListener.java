package com.google.ads.consent;

/** Stand-in for Google's consent SDK: told the status that ConsentInformation holds. */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
