/*
 * Gives list fragments three StartApp ad paths that share its fields: initiateReward and
 * initiateInters load the ads and store the callbacks, and the show methods display them later.
 * Each initiate call must come before its show call, because the show methods use the ad objects
 * those calls create. With rewardType 2, the reward callback is skipped and finishWatch is left
 * set for the subclass to act on.
 */
package com.lanvitro.world.team_12.components;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.lanvitro.world.team_12.R;
import com.lanvitro.world.team_12.constants.Constants;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

/**
 * Ads for the list screens: a banner, an interstitial and a reward video through StartApp.
 */
public class BaseFragment extends Fragment {
    /**
     * Set when a reward video was watched and rewardType 2 leaves the unlock to onResume.
     */
    protected boolean finishWatch = false;
    private StartAppAd interstitialAd;
    private StartAppAd rewardAd;
    private Runnable onInterstitialClosed;

    /**
     * Loads the reward video; a watched video runs onRewarded, or with rewardType 2 sets
     * finishWatch.
     */
    public void initiateReward(Runnable onRewarded) {
        // getActivity() must be non-null, so call this while the fragment is attached.
        rewardAd = new StartAppAd(getActivity());
        // Reads Constants.rewardType when the video finishes, not when it loads, so a change made
        // in between takes effect.
        rewardAd.setVideoListener(() -> {
            if (Constants.rewardType == 2) {
                finishWatch = true;
            } else {
                onRewarded.run();
            }
        });
        rewardAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
    }

    /**
     * Loads the interstitial; onClosed runs when a shown interstitial closes.
     */
    public void initiateInters(Runnable onClosed) {
        // Stored so that a later showIntersAds can hand it to the ad's close listener; a second
        // call replaces it.
        onInterstitialClosed = onClosed;
        interstitialAd = new StartAppAd(getActivity());
        interstitialAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
    }

    public void setupBanner() {
        // getView() is set only between onCreateView and onDestroyView, so call this after the
        // view exists.
        LinearLayout llBanner = getView().findViewById(R.id.llBanner);
        llBanner.addView(new Banner(getActivity()));
    }

    /**
     * Shows the interstitial, whose close runs the initiateInters callback; without one to show,
     * runs notShown instead.
     */
    public void showIntersAds(Runnable notShown) {
        // showAd returns false when it shows no ad; notShown then runs at once instead of waiting
        // for a close.
        if (!interstitialAd.showAd(onInterstitialClosed::run)) {
            notShown.run();
        }
    }

    public void showRewardAds(Context context) {
        rewardAd.showAd(null);
    }
}
