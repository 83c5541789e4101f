/*
 * Runs the Google consent flow for the AdMob publisher id and passes the user's answer on to the
 * StartApp and AppLovin SDKs. initialise asks for the current consent status. Only an UNKNOWN
 * status leads to displayConsentForm, which loads the form and shows it from the load callback.
 * The form's close callback then records personalized or non-personalized consent. If neither was
 * chosen and the user prefers no ads, it opens MARKET_URL_PAID_VERSION instead.
 */
package com.lanvitro.world.team_12;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.lanvitro.world.team_12.constants.Constants;

import java.net.MalformedURLException;
import java.net.URL;

public class GdprHelper {
  private static final String MARKET_URL_PAID_VERSION = "#";

  private final Activity context;
  private ConsentInformation consentInformation;
  /**
   * Kept in a field because the listener built with it calls show on it once loading finishes.
   */
  private ConsentForm consentForm;

  public GdprHelper(Activity context) {
    this.context = context;
  }

  public void initialise() {
    consentInformation = ConsentInformation.getInstance(context);
    consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
    consentInformation.requestConsentInfoUpdate(new String[]{Constants.admobPublisherId}, new ConsentInfoUpdateListener() {
      @Override
      public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Log.e("onConsentInfoUpdated: ", "asdasdasdadadd");
        // Only UNKNOWN opens the form. PERSONALIZED or NON_PERSONALIZED leave it closed.
        if (consentStatus == ConsentStatus.UNKNOWN) {
          displayConsentForm();
        }
      }

      @Override
      public void onFailedToUpdateConsentInfo(String errorDescription) {
        Log.e("onFailedToUpdateConsentInfo", "asdasdasdadadd");
      }
    });
  }

  public void resetConsent() {
    // Fetches the instance itself, so this works even if initialise was never called.
    consentInformation = ConsentInformation.getInstance(context);
    consentInformation.reset();
  }

  private void displayConsentForm() {
    consentForm = new ConsentForm.Builder(context, getPrivacyUrl())
        .withListener(new ConsentFormListener() {
          @Override
          public void onConsentFormLoaded() {
            // The form is shown only from here, after load() in displayConsentForm has finished.
            consentForm.show();
          }

          @Override
          public void onConsentFormOpened() {

          }

          @Override
          public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
            // PERSONALIZED sends consent true to both ad SDKs and NON_PERSONALIZED sends false.
            // StartApp also gets the current time as its timestamp.
            if (consentStatus == ConsentStatus.PERSONALIZED) {
              StartAppSDK.setUserConsent (context,
                      "pas",
                      System.currentTimeMillis(),
                      true);
              AppLovinPrivacySettings.setHasUserConsent(true, context);
            } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
              StartAppSDK.setUserConsent (context,
                      "pas",
                      System.currentTimeMillis(),
                      false);
              AppLovinPrivacySettings.setHasUserConsent(false, context);
            } else if (userPrefersAdFree) {
              redirectToPaidVersion();
            }

          }

          @Override
          public void onConsentFormError(String errorDescription) {
            Log.e("onConsentFormError: ", errorDescription);
          }
        })
        .withPersonalizedAdsOption()
        .withNonPersonalizedAdsOption()
        .build();

    consentForm.load();
  }

  private URL getPrivacyUrl() {
    URL privacyUrl = null;
    try {
      privacyUrl = new URL(Constants.gdprUrl);
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    return privacyUrl;
  }

  private void redirectToPaidVersion() {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL_PAID_VERSION));
    context.startActivity(intent);
  }
}
