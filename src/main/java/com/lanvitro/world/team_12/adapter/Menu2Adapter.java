/*
 * Binds MenuModel items into rows inflated from item_menu_2, and each row is either an ad slot or
 * a content row with a label, a resource image and a lock overlay. ViewHolder finds the row's
 * views, and onBindViewHolder switches between rlMain and llAds and fills the visible one. Taps on
 * content rows go to the OnItemClickListener supplied at construction.
 */
package com.lanvitro.world.team_12.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lanvitro.world.team_12.R;
import com.lanvitro.world.team_12.constants.Constants;
import com.lanvitro.world.team_12.model.MenuModel;

public class Menu2Adapter extends BaseAdapter<MenuModel, Menu2Adapter.ViewHolder> {
    private final OnItemClickListener mListener;
    private Activity context;

    public Menu2Adapter(Activity c, OnItemClickListener listener) {
        this.mListener = listener;
        this.context = c;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_menu_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final MenuModel item = getItem(viewHolder.getAdapterPosition());

        // Ad rows pass 2 to setupNativeAds, as MenuAdapter does, while HomeAdapter passes 1.
        if (item.isAds()) {
            viewHolder.llAds.setVisibility(View.VISIBLE);
            viewHolder.rlMain.setVisibility(View.GONE);
            Constants.setupNativeAds(viewHolder.llAds, context, 2);
        } else {
            // Each branch sets the visibility of both containers, so a recycled holder never shows
            // the ad and the content together.
            viewHolder.rlMain.setVisibility(View.VISIBLE);
            viewHolder.llAds.setVisibility(View.GONE);
            viewHolder.tvMain.setText(item.getMainText());
            // getImage must be a valid drawable resource id, because unlike HomeAdapter there is
            // no asset path case.
            viewHolder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, item.getImage()));
            // The adapter position is read at tap time, so the listener gets the row's current
            // position rather than the one at bind.
            viewHolder.itemView.setOnClickListener(v -> mListener.onClick(v, viewHolder.getAdapterPosition(), item));
            // A row that is not unlocked gets the overlay drawn over it.
            viewHolder.overlayView.setVisibility(item.isUnlock() ? View.GONE : View.VISIBLE);
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, int p, MenuModel m);
    }

    private Integer selectedPosition = 0;

    /**
     * Unboxing the Integer field means a null set through setSelectedItem throws here.
     */
    public int getSelectedItem() {
        return selectedPosition;
    }

    public void setSelectedItem(Integer selectedItem) {
        this.selectedPosition = selectedItem;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvMain)
        TextView tvMain;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.llAds)
        LinearLayout llAds;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvMain = itemView.findViewById(R.id.tvMain);
            overlayView = itemView.findViewById(R.id.overlayView);
            rlMain = itemView.findViewById(R.id.rlMain);
            llAds = itemView.findViewById(R.id.llAds);
        }
    }

}
