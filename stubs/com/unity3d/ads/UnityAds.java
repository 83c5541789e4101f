package com.unity3d.ads;

import android.app.Activity;

/** Stand-in for the Unity Ads SDK: nothing is initialised and no server is contacted. */
public class UnityAds {
    /**
     * Both enums have no constants here, unlike those of Unity Ads.
     */
    public enum FinishState {}

    public enum UnityAdsError {}

    public static void initialize(Activity activity, String gameId, boolean testMode, boolean enablePerPlacementLoad) {
    }
}
