package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the StartApp SDK's banner: an empty view, no ad is fetched. */
public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }
}
