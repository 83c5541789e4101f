package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK: nothing is initialised and no server is contacted. */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
