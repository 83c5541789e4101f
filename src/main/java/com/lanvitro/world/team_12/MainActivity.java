/*
 * Hosts the navigation drawer and toolbar around the navigation graph, starts the ad SDKs and the
 * GDPR consent flow, and handles back presses and drawer items. Every drawer click goes through
 * onNavigationItemSelected, which opens text screens, the store page or the first fragment. Back
 * presses close the drawer first. After that they either ask before leaving or, right after the
 * Home item, leave without asking; the static showBackDialog flag decides which.
 */
package com.lanvitro.world.team_12;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.lanvitro.world.team_12.constants.Constants;
import com.lanvitro.world.team_12.localData.LocalDataSource;

import java.util.Arrays;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, IUnityAdsListener {

    public DrawerLayout drawerLayout;

    public NavController navController;
    public NavigationView navigationView;
    public Toolbar toolbar;
    private StartAppAd startAppAd;
    /**
     * Static, so it outlives this instance. The Home drawer item clears it, and the next back
     * press that it lets through sets it back to true.
     */
    public static boolean showBackDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupNavigation();
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
        StartAppAd.init(this, Constants.startAppDevid, Constants.startAppId);
        StartAppSDK.enableReturnAds(true);
        startAppAd = new StartAppAd(this);
        StartAppSDK.setTestAdsEnabled(false);
        // The splash runs only while the stored StartApp id equals the empty string. The next line
        // stores Constants.startAppId, so once that id is non-empty, later launches take the
        // disableSplash branch.
        if (Constants.splashAds && LocalDataSource.getStartappId().equals("")) {
            StartAppAd.showSplash(this, savedInstanceState);
        } else {
            StartAppAd.disableSplash();
        }
        LocalDataSource.setStartappId(Constants.startAppId);
        GdprHelper gdprHelper = new GdprHelper(this);
        // Starts the consent request before AppLovin is initialised. The answer is passed to
        // StartApp and AppLovin when the user closes the form.
        gdprHelper.initialise();
        AppLovinSdk.initializeSdk(this);
        AppLovinSdkSettings settings = new AppLovinSdkSettings(this);
        settings.setTestDeviceAdvertisingIds(Arrays.asList("00000000-0000-0000-0000-000000000000"));
        settings.setVerboseLogging(false);
        UnityAds.initialize(this, Constants.unityId, true, true);

    }

    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigationView);
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Passing the drawer makes the toolbar's home button open the drawer on top-level
        // destinations and navigate up elsewhere.
        NavigationUI.setupActionBarWithNavController(this, navController, drawerLayout);
        NavigationUI.setupWithNavController(navigationView, navController);
        // Set after setupWithNavController, this listener replaces the one NavigationUI installed.
        // Drawer clicks therefore no longer navigate by themselves, and the Home item has to call
        // navigate explicitly.
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(navController, drawerLayout);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // After Home was chosen from the drawer, the next back press skips the dialog,
            // restores the flag and goes back at once.
            if (showBackDialog) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.exit_desc)
                        .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                            // exitAds 2 hands the exit to StartApp's onBackPressed first. super
                            // inside this lambda still means AppCompatActivity's onBackPressed,
                            // not this override, so the dialog is not shown again.
                            if (Constants.exitAds == 2) {
                                startAppAd.onBackPressed();
                            }
                            // Stop the activity
                            super.onBackPressed();
                        })
                        .setNegativeButton(android.R.string.no, (dialogInterface, i) -> {

                        })
                        .setNegativeButton(android.R.string.no, null).show();
            } else {
                showBackDialog = true;
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Unchecks the item so no drawer entry stays highlighted, and closes the drawer before
        // acting.
        menuItem.setChecked(false);
        drawerLayout.closeDrawers();
        switch (menuItem.getItemId()) {
            case R.id.about: {
                Intent intent = new Intent(MainActivity.this, TextViewListActivity.class);
                intent.putExtra("id", "about_us");
                startActivity(intent);
                break;
            }
            case R.id.contact: {
                Intent intent = new Intent(MainActivity.this, TextViewListActivity.class);
                intent.putExtra("id", "contact_us");
                startActivity(intent);
                break;
            }
            case R.id.disclaimer: {
                Intent intent = new Intent(MainActivity.this, TextViewListActivity.class);
                intent.putExtra("id", "disclaimer");
                startActivity(intent);
                break;
            }
            case R.id.home1:
                showBackDialog = false;
                navController.navigate(R.id.firstFragment);
                break;
            case R.id.privacyPolicy: {
                Intent intent = new Intent(MainActivity.this, TextViewListActivity.class);
                intent.putExtra("id", "privacy_policy");
                startActivity(intent);
                break;
            }
            case R.id.rate: {
                // Tries the store app's market scheme first. If no app handles it, the catch opens
                // the same listing over http in a browser.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The store opens as a separate document task that is not kept in history.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                break;
            }
        }
        // Returns true for every item, including ids that no case matches, so each one counts as
        // handled.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Log.d(this.getClass().getName(), "back button pressed");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
