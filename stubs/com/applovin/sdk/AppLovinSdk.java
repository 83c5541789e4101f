package com.applovin.sdk;

import android.content.Context;

/** Stand-in for the AppLovin SDK: nothing is initialised and no server is contacted. */
public class AppLovinSdk {
    public static void initializeSdk(Context context) {
    }
}
