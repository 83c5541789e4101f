/*
 * Builds the paragraphs of one menu text from the launching intent and hands them to a
 * MenuTextDetailAdapter, which setupList shows in the shared list layout. The index must be read
 * in onCreate before getData runs, since getData switches on it.
 */
package com.lanvitro.world.team_12;

import android.os.Bundle;

import com.lanvitro.world.team_12.adapter.MenuTextDetailAdapter;
import com.lanvitro.world.team_12.components.BaseActivity;
import com.lanvitro.world.team_12.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The text of a menu item, chosen by the 1-based "index" extra: paragraphs with bold runs and
 * images. Tapping an asset image opens it in Menu2DetailActivity.
 */
public class MenuTextDetailActivity extends BaseActivity {

    /**
     * 1 is the fallback when the "index" extra is absent.
     */
    private int position = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before getData so that the switch sees the requested chapter; an index of 2, for
        // example, yields the single locked-chapter paragraph.
        position = getIntent().getIntExtra("index", 1);
        MenuTextDetailAdapter adapter = new MenuTextDetailAdapter(this, null);
        adapter.setItems(getData());
        setupList(adapter);
    }

    private List<HomeModel> getData() {
        List<HomeModel> homeModelList = new ArrayList<>();
        // An index other than 1 or 2 matches no case and leaves the list empty, so the screen
        // shows no rows.
        switch (position) {
            case 1:
                homeModelList.add(new HomeModel("Chapter one begins with <b>a bold run</b> and costs $1.", "", R.drawable.home));
                // A set url names an asset path and the 0 means no drawable; an empty url, as in
                // the paragraph above, makes the row use the drawable id instead.
                homeModelList.add(new HomeModel("Tap the <b>picture</b> below to see it whole.", "images/screenshot_001.webp", 0));
                break;
            case 2:
                homeModelList.add(new HomeModel("Chapter two was <b>locked</b> until a video was watched.", "", R.drawable.home));
                break;
        }
        return homeModelList;
    }
}
