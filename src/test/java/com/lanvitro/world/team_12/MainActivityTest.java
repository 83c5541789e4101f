/*
 * Drives MainActivity under Robolectric and checks its start screen, the ad consent form, the
 * navigation drawer and the back button. Each test builds a fresh activity through start(), which
 * also drains the main looper, so work posted during start-up has run before anything is asserted.
 * Dialogs are found through ShadowAlertDialog's latest dialog, so a test tells whether a new one
 * appeared by comparing dialog identities with assertSame and assertNotSame.
 * MainActivity.showBackDialog is static, so it is set back to true before every test; the consent
 * status lives in shared preferences and the SDK consents in static fields of the stubs.
 */
package com.lanvitro.world.team_12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.lanvitro.world.team_12.constants.Constants;
import com.lanvitro.world.team_12.localData.LocalDataSource;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void resetBackDialog() {
        MainActivity.showBackDialog = true;
    }

    static MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so the views, the toolbar
        // and the navigation controller exist when the activity is returned.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what start-up posted to the main looper, so the asserts that follow see its
        // results.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames that would run it. */
    private static void settle(MainActivity activity) {
        // 60 steps of 20 ms move the looper clock 1.2 s in all; each computeScroll call lets the
        // drawer move to where its scroller now is.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.drawerLayout.computeScroll();
        }
    }

    static AlertDialog latestDialog() {
        // getLatestDialog gives a Dialog, hence the cast; it is null before any dialog was shown,
        // and a latest dialog that is not an android.app.AlertDialog would throw
        // ClassCastException.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Clicks a button of the latest dialog; the dialog posts its click to the main looper. */
    static void answer(int button) {
        latestDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheGridUnderTheToolbarAndStoresTheStartAppId() {
        // Checked before start() so the equality at the end shows that starting the activity
        // stored the id.
        assertEquals("", LocalDataSource.getStartappId());
        MainActivity activity = start();
        assertEquals(R.id.defaultFragment, activity.navController.getCurrentDestination().getId());
        // The grid under defaultFragment is expected to lay out three item views.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount());
        assertEquals(activity.getString(R.string.app_name), activity.toolbar.getTitle().toString());
        assertEquals(Constants.startAppId, LocalDataSource.getStartappId());
    }

    @Test
    public void consentFormAsksWhileTheStatusIsUnknownAndPassesTheAnswerOn() {
        MainActivity activity = start();
        // On the first start no answer is stored yet, so the consent form is the latest dialog.
        AlertDialog form = latestDialog();
        assertTrue(form.isShowing());
        // Positive is the stub form's personalised-ads button, so both SDKs are expected to get
        // consent true.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(StartAppSDK.getUserConsent());
        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity));

        // With an answer stored, a second start shows no new form, so the latest dialog is still
        // the first one.
        start();
        assertSame(form, latestDialog());

        // Once resetConsent has run, the next start shows a new form, and the negative,
        // non-personalised answer gives both SDKs consent false.
        new GdprHelper(activity).resetConsent();
        start();
        AlertDialog again = latestDialog();
        assertNotSame(form, again);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(StartAppSDK.getUserConsent());
        assertFalse(AppLovinPrivacySettings.hasUserConsent(activity));
    }

    @Test
    public void upOpensTheDrawerAndItsItemsOpenTheirScreens() {
        MainActivity activity = start();
        // Up from the start destination is expected to open the drawer rather than navigate.
        activity.onSupportNavigateUp();
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        // ids[i] is the extra expected for items[i], so the two arrays must stay in the same
        // order.
        String[] ids = {"about_us", "contact_us", "disclaimer", "privacy_policy"};
        int[] items = {R.id.about, R.id.contact, R.id.disclaimer, R.id.privacyPolicy};
        for (int i = 0; i < items.length; i++) {
            activity.navigationView.getMenu().performIdentifierAction(items[i], 0);
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent of the item just clicked.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(TextViewListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(ids[i], intent.getStringExtra("id"));
        }

        activity.navigationView.getMenu().performIdentifierAction(R.id.rate, 0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        // Robolectric does not check started intents by default, so the market intent counts as
        // started though no app handles it.
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        // Without a market app the web store page opens instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store intent resolves, to a made-up browser activity.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checks on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the market intent now fails.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.navigationView.getMenu().performIdentifierAction(R.id.rate, 0);
        // Only the data URIs are compared; action, flags and component of the started intent are
        // not checked.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

        activity.navigationView.getMenu().performIdentifierAction(R.id.home1, 0);
        // Runs any work the click posted before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.firstFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void backClosesTheDrawerElseAsksBeforeLeaving() {
        MainActivity activity = start();
        // false opens the drawer without animation, so no settle() is needed before back is
        // pressed.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        // Kept so the assert after back shows that closing the drawer opened no dialog.
        AlertDialog before = latestDialog();
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertSame(before, latestDialog());

        activity.onBackPressed();
        AlertDialog exit = latestDialog();
        assertEquals(activity.getString(R.string.exit_desc), shadowOf(exit).getMessage().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Negative keeps the activity; the positive answer below is what finishes it.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterHomeFromTheDrawerSkipsTheExitDialog() {
        MainActivity activity = FirstFragmentTest.openMenuList();
        AlertDialog before = latestDialog();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, latestDialog());
        assertEquals(R.id.defaultFragment, activity.navController.getCurrentDestination().getId());
        // showBackDialog was set to true before the test, so this shows it is true again after
        // back, not that it never changed in between.
        assertTrue(MainActivity.showBackDialog);
    }
}
