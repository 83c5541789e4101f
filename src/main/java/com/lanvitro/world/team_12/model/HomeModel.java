/*
 * Carries one image item for three screens, each using its own fields: name and the unlock and ads
 * flags for the grid, url and image for the photo page, and text for a text paragraph. Gson fills
 * objects through the no-argument constructor, so the field initializers supply the defaults for
 * values missing from stored JSON.
 */
package com.lanvitro.world.team_12.model;

import com.lanvitro.world.team_12.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An item of the grid, a page of the photo detail or a paragraph of the text detail. The image is
 * the asset at url, or the drawable image when url is "".
 */
public class HomeModel {
    private String name = "";
    private String url = "";
    private int image;
    private String text;
    /**
     * Unlocked by default, so every item built by the public constructors starts unlocked.
     */
    private boolean unlock = true;
    private boolean ads;

    public HomeModel() {
    }

    public HomeModel(String url) {
        this.url = url;
    }

    public HomeModel(int image) {
        this.image = image;
    }

    /**
     * A paragraph of the text detail: text with <b>..</b> runs, and its image.
     */
    public HomeModel(String text, String url, int image) {
        this.text = text;
        this.url = url;
        this.image = image;
    }

    /**
     * Used only by getHomeData; it is the one way to set name, unlock and ads together.
     */
    private HomeModel(String name, String url, int image, boolean unlock, boolean ads) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.unlock = unlock;
        this.ads = ads;
    }

    /**
     * The grid's default items.
     */
    public List<HomeModel> getHomeData() {
        // Position matters: the second item is the locked one, and the third, with ads set, is the
        // native ad row, matching LOCKED = 1 and AD_ROW = 2 in the tests.
        List<HomeModel> homeModelList = new ArrayList<>();
        homeModelList.add(new HomeModel("Picture one", "images/screenshot_001.webp", 0, true, false));
        homeModelList.add(new HomeModel("Picture two", "", R.drawable.home, false, false));
        homeModelList.add(new HomeModel("", "", 0, true, true));
        return homeModelList;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public boolean isUnlock() {
        return unlock;
    }

    /**
     * The only setter; after a watched reward the flag is flipped and the list is saved through
     * LocalDataSource.setHome.
     */
    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public boolean isAds() {
        return ads;
    }
}
