/*
 * Shows the stored home items in a two-column grid and sends each tap either to
 * Menu2DetailActivity or to a reward prompt. A tap records the item and a 1-based index in fields.
 * The detail launch, the interstitial callback and the reward unlock all read those fields later.
 * Unlocking marks the item, saves the whole list through LocalDataSource and redraws the grid
 * before opening the detail.
 */
package com.lanvitro.world.team_12;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_12.adapter.HomeAdapter;
import com.lanvitro.world.team_12.components.BaseFragment;
import com.lanvitro.world.team_12.constants.Constants;
import com.lanvitro.world.team_12.localData.LocalDataSource;
import com.lanvitro.world.team_12.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of HomeModel items. Tapping an unlocked item counts toward an interstitial and then opens
 * Menu2DetailActivity. Tapping a locked item offers a reward video instead.
 */
public class DefaultFragment extends BaseFragment {

    private HomeAdapter adapter;
    List<HomeModel> data;
    HomeModel selectedMenu;
    int numberOfClick = 0;
    /**
     * Stays -1 until the first tap, so toDetail ignores any ad callback that fires before then.
     */
    private int position = -1;

    public DefaultFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.default_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With rewardType 2 the unlock runs here, when the fragment resumes with the inherited
        // finishWatch flag set. It assumes a tap has already set selectedMenu.
        if (Constants.rewardType == 2) {
            if (finishWatch) {
                finishWatch = false;
                selectedMenu.setUnlock(true);
                LocalDataSource.setHome(data);
                adapter.notifyDataSetChanged();
                toDetail(position);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These are the same unlock steps as in onResume, handed to the base class as the reward
        // callback.
        initiateReward(() -> {
            selectedMenu.setUnlock(true);
            LocalDataSource.setHome(data);
            adapter.notifyDataSetChanged();
            toDetail(position);
        });
        initiateInters(() -> toDetail(position));
        setupBanner();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new HomeAdapter(getActivity(), (v, position, item) -> {
            selectedMenu = item;
            // Adapter positions start at 0 but Menu2DetailActivity expects 1-based indexes, so the
            // first cell sends 1 and the second sends 2.
            this.position = position +  1;
            if (item.isUnlock()) {
                numberOfClick++;
                // Every unlocked tap counts. With numberOfClickForAds 3, taps one and two open the
                // detail directly and tap three goes through the interstitial, after which the
                // count restarts at 0.
                if (numberOfClick == Constants.numberOfClickForAds) {
                    showIntersAds(() -> toDetail(this.position));
                    numberOfClick = 0;
                } else {
                    toDetail(this.position);
                }
            } else {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.reward_video_dialog)
                        .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> showRewardAds(getContext()))
                        .setNegativeButton(android.R.string.no, (dialogInterface, i) -> {

                        })
                        .setNegativeButton(android.R.string.no, null).show();
            }

        });
        recyclerView.setAdapter(adapter);
        data = new ArrayList<>();
        // A stored list wins, so earlier unlocks are kept. Otherwise the default items are built
        // and saved at once.
        if (LocalDataSource.getHome() != null) {
            data = LocalDataSource.getHome();
        } else {
            data = new HomeModel().getHomeData();
            LocalDataSource.setHome(data);
        }
        adapter.setItems(data);
    }

    private void toDetail(int position) {
        if (position == -1) {
            return;
        }
        Intent intent = new Intent(getActivity(), Menu2DetailActivity.class);
        intent.putExtra("index", position);
        startActivity(intent);
    }
}
