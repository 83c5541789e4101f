/*
 * Global, mutable settings that the ad and list code read at the moment of use. Changing a field
 * at runtime, as the tests do with rewardType, therefore changes later behaviour. setupNativeAds
 * is the one helper, and it builds the ad view for a row.
 */
package com.lanvitro.world.team_12.constants;

import android.app.Activity;
import android.widget.LinearLayout;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;

/**
 * Ad settings and ids. The ids are placeholders: the ad SDKs here are the stand-ins in stubs/.
 */
public class Constants {
    /**
     * 1 applies a watched reward at once; 2 applies it when the screen resumes.
     */
    public static int rewardType = 1;
    /**
     * Every Nth tap on an unlocked item shows an interstitial first.
     */
    public static int numberOfClickForAds = 3;
    /**
     * Shows the StartApp splash on the first launch.
     */
    public static boolean splashAds = true;
    /**
     * 2 shows the StartApp exit ad when the user leaves.
     */
    public static int exitAds = 2;
    public static String admobPublisherId = "pub-0000000000000000";
    public static String gdprUrl = "https://www.example.com/privacy-policy";
    public static String startAppDevid = "";
    public static String startAppId = "000000000";
    public static String unityId = "0000000";

    /**
     * Fills an ad row with a native ad: type 1 for a grid cell, any other for a list row. A
     * recycled row loses the ad of its last bind first.
     */
    public static void setupNativeAds(LinearLayout llAds, Activity activity, int type) {
        llAds.removeAllViews();
        // Type 1 gives an Mrec, which is what the grid's ad row receives; 0, 2 or any other value
        // gives a Banner.
        llAds.addView(type == 1 ? new Mrec(activity) : new Banner(activity));
    }
}
