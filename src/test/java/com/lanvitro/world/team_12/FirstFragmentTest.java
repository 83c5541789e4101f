/*
 * Checks the menu list that MainActivity shows after home1 is chosen in the navigation drawer. A
 * tap opens the text detail by the item's index, and the search box filters rows while locked
 * items still unlock through a watched video. resetAds puts back the static flags a test may
 * change, including MainActivity.showBackDialog.
 */
package com.lanvitro.world.team_12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_12.localData.LocalDataSource;
import com.startapp.sdk.adsbase.StartAppAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstFragmentTest {

    @After
    public void resetAds() {
        StartAppAd.videoWatched = false;
        MainActivity.showBackDialog = true;
    }

    static MainActivity openMenuList() {
        MainActivity activity = MainActivityTest.start();
        // performIdentifierAction acts as if the drawer item were chosen, which swaps in the menu
        // list.
        activity.navigationView.getMenu().performIdentifierAction(R.id.home1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void search(MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(text);
        // Idling lets the filtering triggered by the text change run before rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(MainActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void tapOpensTheTextDetailWithTheItemsIndex() {
        MainActivity activity = openMenuList();
        DefaultFragmentTest.row(activity, 0, true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuTextDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("index", 0));
    }

    @Test
    public void searchFiltersByMainTextAndAFoundLockedItemKeepsItsIndex() {
        MainActivity activity = openMenuList();
        // Three rows: two chapters and the ad row.
        assertEquals(3, rows(activity));
        // A mixed-case query still finds Chapter Two, so matching ignores case, and the ad row
        // with its empty main text drops out.
        search(activity, "cHAPTER t");
        assertEquals(1, rows(activity));
        TextView tvMain = DefaultFragmentTest.row(activity, 0, false).findViewById(R.id.tvMain);
        assertEquals("Chapter Two", tvMain.getText().toString());

        StartAppAd.videoWatched = true;
        DefaultFragmentTest.row(activity, 0, true);
        MainActivityTest.answer(DialogInterface.BUTTON_POSITIVE);
        // The filtered row at position 0 still opens index 2, so the index comes from the item and
        // not from its position.
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("index", 0));
        // The unlock lands on the full stored list at position 1, not on the filtered one.
        assertTrue(LocalDataSource.getMenu().get(1).isUnlock());

        search(activity, "");
        // Clearing the search restores all three rows.
        assertEquals(3, rows(activity));
    }
}
