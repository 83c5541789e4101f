package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK: nothing is initialised and no server is contacted. */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
