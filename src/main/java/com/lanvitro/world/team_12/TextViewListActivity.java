/*
 * Turns the "id" extra into a list of title and HTML description pairs and shows them through
 * TextViewListAdapter in the shared list layout. The pages are fixed in code, and the id only
 * chooses among them.
 */
package com.lanvitro.world.team_12;

import android.os.Bundle;

import com.lanvitro.world.team_12.adapter.TextViewListAdapter;
import com.lanvitro.world.team_12.components.BaseActivity;
import com.lanvitro.world.team_12.model.TextViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A text page from the drawer, chosen by the "id" extra: title and HTML description pairs.
 */
public class TextViewListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextViewListAdapter adapter = new TextViewListAdapter(this, null);
        // Callers must pass the id extra, because the switch below needs a non-null string.
        adapter.setItems(getData(getIntent().getStringExtra("id")));
        setupList(adapter);
    }

    private List<TextViewModel> getData(String id) {
        List<TextViewModel> textViewModelList = new ArrayList<>();
        // Ids are matched exactly and case-sensitively; an unknown id matches no case and yields
        // an empty list.
        switch (id) {
            case "about_us":
                textViewModelList.add(new TextViewModel("About us", "This app shows <b>pictures</b> and short texts."));
                break;
            case "contact_us":
                textViewModelList.add(new TextViewModel("Contact us", "Write to us at <a href=\"mailto:team12@example.com\">team12@example.com</a>."));
                break;
            case "disclaimer":
                textViewModelList.add(new TextViewModel("Disclaimer", "The content is given as it is, without warranty."));
                break;
            case "privacy_policy":
                textViewModelList.add(new TextViewModel("Privacy policy", "Ads may use your data as you agreed in the consent form."));
                // An empty title adds a second paragraph under the same heading instead of a new
                // section.
                textViewModelList.add(new TextViewModel("", "We keep no other data."));
                break;
        }
        return textViewModelList;
    }
}
