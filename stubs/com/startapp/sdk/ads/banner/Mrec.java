package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the StartApp SDK's medium rectangle: an empty view, no ad is fetched. */
public class Mrec extends FrameLayout {
    public Mrec(Context context) {
        super(context);
    }
}
