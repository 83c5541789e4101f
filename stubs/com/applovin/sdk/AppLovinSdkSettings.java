package com.applovin.sdk;

import android.content.Context;

import java.util.List;

/** Stand-in for the AppLovin SDK's settings: they are taken and not used. */
public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }

    public void setTestDeviceAdvertisingIds(List<String> advertisingIds) {
    }

    public void setVerboseLogging(boolean verboseLogging) {
    }
}
