/*
 * Builds a bare ImageView as one ViewPager page from its HomeModel. An empty url selects the
 * drawable resource, and any other url is opened from the app's assets and decoded.
 */
package com.lanvitro.world.team_12.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lanvitro.world.team_12.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of the photo detail: the model's asset image, or its drawable when url is "".
 */
public class Menu2PhotoFragment extends Fragment {
    private final HomeModel homeModel;

    public Menu2PhotoFragment(HomeModel homeModel) {
        this.homeModel = homeModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        if (homeModel.getUrl().equals("")) {
            imageView.setImageResource(homeModel.getImage());
        } else {
            // try-with-resources closes the asset stream once the drawable is decoded.
            try (InputStream ims = getContext().getAssets().open(homeModel.getUrl())) {
                imageView.setImageDrawable(Drawable.createFromStream(ims, null));
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return imageView;
    }
}
