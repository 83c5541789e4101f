/*
 * Gives detail screens their shared frame. setupList swaps in the list layout, adds the banner,
 * installs the toolbar and attaches the adapter, in that order.
 */
package com.lanvitro.world.team_12.components;

import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_12.R;
import com.startapp.sdk.ads.banner.Banner;

/**
 * A detail screen: a StartApp banner, and a toolbar whose up closes the screen.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Needs a content view that contains llBanner; otherwise findViewById returns null.
     */
    public void setupBanner() {
        LinearLayout llBanner = findViewById(R.id.llBanner);
        llBanner.addView(new Banner(this));
    }

    /**
     * Shows the adapter's rows in activity_list, under a toolbar with up and above a banner.
     */
    protected void setupList(RecyclerView.Adapter<?> adapter) {
        // The content view comes first, because every lookup below finds its view in this layout.
        setContentView(R.layout.activity_list);
        setupBanner();
        // The action bar exists only after setSupportActionBar, so the two getSupportActionBar
        // calls must follow it.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any other item is passed on to the superclass unchanged.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
