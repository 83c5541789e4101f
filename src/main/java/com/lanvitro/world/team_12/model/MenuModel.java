/*
 * Describes one row of the menu list: main and sub text, a drawable, an unlock flag, whether the
 * row is an ad, and an index that getMenus leaves at 0 until setIndex is called. Gson can fill it
 * through the no-argument constructor.
 */
package com.lanvitro.world.team_12.model;

import com.lanvitro.world.team_12.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An item of the menu list. Its 1-based index picks the text of MenuTextDetailActivity.
 */
public class MenuModel {
    private String mainText;
    private String subText;
    private int image;
    private int index;
    /**
     * Unlike in HomeModel, this defaults to false, so an object built by the no-argument
     * constructor starts locked.
     */
    private boolean unlock;
    private boolean ads;

    public MenuModel() {
    }

    private MenuModel(String mainText, String subText, int image, boolean unlock, boolean ads) {
        this.mainText = mainText;
        this.subText = subText;
        this.image = image;
        this.unlock = unlock;
        this.ads = ads;
    }

    /**
     * The menu list's default items; the ad row keeps an empty main text for the search.
     */
    public List<MenuModel> getMenus() {
        // Order fixes the chapters: the first two rows become chapters 1 and 2, with the second
        // locked, and the third, with ads set, is the ad row.
        List<MenuModel> menuModelList = new ArrayList<>();
        menuModelList.add(new MenuModel("Chapter One", "The first text", R.drawable.home, true, false));
        menuModelList.add(new MenuModel("Chapter Two", "The second text", R.drawable.home, false, false));
        menuModelList.add(new MenuModel("", "", 0, true, true));
        return menuModelList;
    }

    public String getMainText() {
        return mainText;
    }

    public String getSubText() {
        return subText;
    }

    public int getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The index, not the row's list position, picks the text, so a row keeps its chapter after the
     * list is filtered.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public boolean isAds() {
        return ads;
    }
}
