/*
 * Holds one immutable title and description pair for TextViewListActivity; the description is HTML
 * and may carry bold runs and links.
 */
package com.lanvitro.world.team_12.model;

/**
 * A title and its HTML description on a text page.
 */
public class TextViewModel {
    private final String title;
    private final String desc;

    public TextViewModel(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
