package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the StartApp SDK's full-screen ads: no ad is fetched or played. A loaded ad reports
 * itself shown and closed at once; a reward video counts as watched only when a test has said so.
 */
public class StartAppAd {
    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    public interface AdDisplayListener {
        void adHidden();
    }

    public interface VideoListener {
        void onVideoCompleted();
    }

    /** Set by a test's own call only: nobody watches a reward video here. */
    public static boolean videoWatched = false;
    /** How many ads this stand-in has reported shown. */
    public static int shownAds = 0;

    private AdMode adMode;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    /**
     * The ids are ignored here; the StartApp SDK sets itself up with them.
     */
    public static void init(Context context, String devId, String appId) {
    }

    /**
     * No splash screen is shown here.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdMode adMode) {
        this.adMode = adMode;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /** Returns false when no ad was loaded. */
    public boolean showAd(AdDisplayListener listener) {
        if (adMode == null) {
            return false;
        }
        shownAds++;
        if (adMode == AdMode.REWARDED_VIDEO && videoWatched && videoListener != null) {
            videoListener.onVideoCompleted();
        }
        if (listener != null) {
            listener.adHidden();
        }
        return true;
    }

    /** The exit ad: none is shown. */
    public void onBackPressed() {
    }
}
