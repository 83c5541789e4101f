/*
 * Lists the stored menu entries, filters them with a search box and opens MenuTextDetailActivity
 * for the tapped entry. Locked entries go behind a reward prompt, and every numberOfClickForAds-th
 * unlocked tap goes behind an interstitial. Each entry gets a 1-based index after loading, and
 * that index, not the row position, is what the detail screen receives. Tap state lives in
 * selectedMenu and position, so the reward and interstitial callbacks and onResume can finish the
 * launch later.
 */
package com.lanvitro.world.team_12;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_12.adapter.MenuAdapter;
import com.lanvitro.world.team_12.components.BaseFragment;
import com.lanvitro.world.team_12.components.CustomEditText;
import com.lanvitro.world.team_12.constants.Constants;
import com.lanvitro.world.team_12.localData.LocalDataSource;
import com.lanvitro.world.team_12.model.MenuModel;

import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends BaseFragment {

    private MenuAdapter menuAdapter;
    private List<MenuModel> menuModelList;
    private MenuModel selectedMenu;
    /**
     * Picks the layout, the row style and the clear button. It is only set here, so the
     * first_fragment layout with dividers is the one used.
     */
    private int style = 1;
    private int numberOfClick = 0;
    /**
     * Stays -1 until a tap, which makes toDetail do nothing for callbacks that arrive earlier.
     */
    private int position = -1;
    private RecyclerView recyclerView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return style == 2 ? inflater.inflate(R.layout.first_fragment_2, container, false) : inflater.inflate(R.layout.first_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reward type 2 unlocks on resume once the inherited finishWatch flag is set. selectedMenu
        // must already hold the tapped entry.
        if (Constants.rewardType == 2) {
            if (finishWatch) {
                finishWatch = false;
                selectedMenu.setUnlock(true);
                LocalDataSource.setMenu(menuModelList);
                menuAdapter.notifyDataSetChanged();
                toDetail(position);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initiateReward(() -> {
            selectedMenu.setUnlock(true);
            // Saves the full list, not the filtered view, so the unlock holds for every later
            // search.
            LocalDataSource.setMenu(menuModelList);
            menuAdapter.notifyDataSetChanged();
            toDetail(position);
        });
        initiateInters(() -> toDetail(position));
        setupBanner();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        menuAdapter = new MenuAdapter(getActivity(), (v, position, item) -> {
            selectedMenu = item;
            // Uses the stored index, not the adapter position, so taps in a filtered list still
            // open the right entry. If only the third entry matches the search, it sits at row 0
            // but still sends 3.
            this.position = item.getIndex();
            if (item.isUnlock()) {

                numberOfClick++;
                // The counter resets to 0 after each interstitial, so with numberOfClickForAds 2
                // every second unlocked tap goes through the ad.
                if (numberOfClick == Constants.numberOfClickForAds) {
                    showIntersAds(() -> toDetail(item.getIndex()));
                    numberOfClick = 0;
                } else {
                    toDetail(item.getIndex());
                }
            } else {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.reward_video_dialog)
                        .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> showRewardAds(getContext()))
                        .setNegativeButton(android.R.string.no, (dialogInterface, i) -> {

                        })
                        .setNegativeButton(android.R.string.no, null).show();
            }
        }, style);
        if (style != 2) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        recyclerView.setAdapter(menuAdapter);
        menuModelList = new ArrayList<>();
        if (LocalDataSource.getMenu() != null) {
            menuModelList = LocalDataSource.getMenu();
        } else {
            menuModelList = new MenuModel().getMenus();
            LocalDataSource.setMenu(menuModelList);
        }
        // Indexes are reassigned 1..n in list order each time the view is created, after the list
        // is loaded or built.
        int index = 1;
        for (MenuModel menuModel : menuModelList) {
            menuModel.setIndex(index);
            index++;
        }
        menuAdapter.setItems(menuModelList);
        final CustomEditText etSearch = view.findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                List<MenuModel> newMenus = new ArrayList<>();
                for (MenuModel menuModel : menuModelList) {
                    // Each change does a case-insensitive substring match against the full list,
                    // so deleting characters widens the results again. Empty text matches every
                    // entry.
                    if (menuModel.getMainText().toLowerCase().contains(etSearch.getText().toString().toLowerCase())) {
                        newMenus.add(menuModel);
                    }
                }
                menuAdapter.setItems(newMenus);
                menuAdapter.notifyDataSetChanged();
            }

        });
        if (style == 2) {
            // Restores the full list before clearing the text. The text change then filters again
            // with empty text, which also matches everything.
            view.findViewById(R.id.llClear).setOnClickListener(v -> {
                menuAdapter.setItems(menuModelList);
                menuAdapter.notifyDataSetChanged();
                etSearch.setText("");
            });
        }
        // Keeps the soft keyboard from opening by itself when the screen gains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    private void toDetail(int position) {
        if (position == -1) {
            return;
        }
        Intent intent = new Intent(getActivity(), MenuTextDetailActivity.class);
        intent.putExtra("index", position);
        startActivity(intent);
    }
}
