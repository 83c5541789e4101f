/*
 * Drives the grid list of MainActivity under Robolectric and checks taps against the static
 * StartAppAd fields: shownAds counts the interstitials shown, and videoWatched decides whether a
 * reward video counts. The helpers find a row by adapter position and can click it, idling the
 * main looper so that posted work runs before any assertion. The position constants index the
 * default grid from HomeModel.getHomeData. resetAds restores the static ad settings after each
 * test.
 */
package com.lanvitro.world.team_12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_12.constants.Constants;
import com.lanvitro.world.team_12.localData.LocalDataSource;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DefaultFragmentTest {
    private static final int UNLOCKED = 0;
    private static final int LOCKED = 1;
    private static final int AD_ROW = 2;

    @After
    public void resetAds() {
        // Static fields survive between tests in the same JVM, so a value set here would carry
        // into the next test.
        StartAppAd.videoWatched = false;
        Constants.rewardType = 1;
    }

    /** The row at position in the activity's current list screen, after a tap when tap is set. */
    static View row(Activity activity, int position, boolean tap) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen.
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        if (tap) {
            row.performClick();
            // Idling runs the click's posted work, such as ad callbacks and started activities,
            // before the caller asserts.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return row;
    }

    static int overlay(Activity activity, int position) {
        // VISIBLE marks a locked item and GONE an unlocked one.
        return row(activity, position, false).findViewById(R.id.overlayView).getVisibility();
    }

    @Test
    public void unlockedTapsOpenThePhotoDetailAndEveryThirdGoesThroughAnInterstitial() {
        MainActivity activity = MainActivityTest.start();
        // Taken as a baseline, because ads may already have been shown before the loop.
        int shownAds = StartAppAd.shownAds;
        // With numberOfClickForAds at 3, taps 1 and 2 leave the count unchanged and tap 3 adds
        // one; every tap still opens exactly one detail.
        for (int tap = 1; tap <= Constants.numberOfClickForAds; tap++) {
            row(activity, UNLOCKED, true);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Menu2DetailActivity.class.getName(), intent.getComponent().getClassName());
            // The index extra is 1-based, so position 0 sends 1.
            assertEquals(UNLOCKED + 1, intent.getIntExtra("index", 0));
            // Confirms that one tap starts one activity, with no second start after the
            // interstitial closes.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals(tap == Constants.numberOfClickForAds ? shownAds + 1 : shownAds, StartAppAd.shownAds);
        }
    }

    @Test
    public void lockedItemUnlocksOnlyAfterAWatchedRewardVideoAndStaysUnlocked() {
        MainActivity activity = MainActivityTest.start();
        assertEquals(View.VISIBLE, overlay(activity, LOCKED));
        row(activity, LOCKED, true);
        assertEquals(activity.getString(R.string.reward_video_dialog),
                shadowOf(MainActivityTest.latestDialog()).getMessage().toString());
        // Accepting while videoWatched is false means the video does not count, so nothing opens
        // and the overlay stays.
        MainActivityTest.answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, overlay(activity, LOCKED));

        StartAppAd.videoWatched = true;
        row(activity, LOCKED, true);
        MainActivityTest.answer(DialogInterface.BUTTON_POSITIVE);
        // With the video watched under rewardType 1, the same tap unlocks the item and opens its
        // detail at once.
        assertEquals(LOCKED + 1, shadowOf(activity).getNextStartedActivity().getIntExtra("index", 0));
        // The unlock is written to storage, which the restart below reads back.
        assertTrue(LocalDataSource.getHome().get(LOCKED).isUnlock());

        MainActivity restarted = MainActivityTest.start();
        // A fresh activity reads the stored list, so GONE shows that the unlock persisted.
        assertEquals(View.GONE, overlay(restarted, LOCKED));
    }

    @Test
    public void rewardTypeTwoUnlocksOnceOnReturnToTheScreen() {
        Constants.rewardType = 2;
        StartAppAd.videoWatched = true;
        // A controller instead of start() lets the test pause and resume the same activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        row(activity, LOCKED, true);
        MainActivityTest.answer(DialogInterface.BUTTON_POSITIVE);
        // Under rewardType 2, the watched video only sets finishWatch, so nothing opens yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Resuming applies the pending unlock and opens the detail.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LOCKED + 1, shadowOf(activity).getNextStartedActivity().getIntExtra("index", 0));
        assertEquals(View.GONE, overlay(activity, LOCKED));
        // A second resume opens nothing, so the pending unlock is used only once.
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adRowGetsItsNativeAd() {
        MainActivity activity = MainActivityTest.start();
        // AD_ROW is the item with ads set, and its llAds must hold exactly one child.
        LinearLayout llAds = row(activity, AD_ROW, false).findViewById(R.id.llAds);
        assertEquals(View.VISIBLE, llAds.getVisibility());
        assertEquals(1, llAds.getChildCount());
        // An Mrec shows that the grid passes type 1 to setupNativeAds.
        assertTrue(llAds.getChildAt(0) instanceof Mrec);
    }
}
