/*
 * Binds HomeModel items into rows inflated from item_home, and each row is either an ad slot or a
 * content card. ViewHolder looks up the row's views once. onBindViewHolder then shows either the
 * card or the ad container and fills the one that is shown. A card's image comes from a drawable
 * resource id or from an asset path, and taps are passed to the OnItemClickListener given at
 * construction.
 */
package com.lanvitro.world.team_12.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lanvitro.world.team_12.R;
import com.lanvitro.world.team_12.constants.Constants;
import com.lanvitro.world.team_12.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class HomeAdapter extends BaseAdapter<HomeModel, HomeAdapter.ViewHolder> {
    private final OnItemClickListener mListener;
    private Activity context;

    public HomeAdapter(Activity c, OnItemClickListener listener) {
        this.mListener = listener;
        this.context = c;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final HomeModel item = getItem(viewHolder.getAdapterPosition());

        // Both branches set the visibility of the card and of the ad container, because a recycled
        // holder may arrive with either one showing.
        if (item.isAds()) {
            viewHolder.cardView.setVisibility(View.GONE);
            viewHolder.llAds.setVisibility(View.VISIBLE);
            // Ad rows pass 1 here, while both menu adapters pass 2.
            Constants.setupNativeAds(viewHolder.llAds, context, 1);
        } else {
            viewHolder.cardView.setVisibility(View.VISIBLE);
            viewHolder.llAds.setVisibility(View.GONE);
            // An empty name hides the label, but its text is still set. A null name would throw
            // here.
            if (item.getName().equals(""))
                viewHolder.tvName.setVisibility(View.GONE);
            else
                viewHolder.tvName.setVisibility(View.VISIBLE);
            viewHolder.tvName.setText(item.getName());
            // An empty url means getImage holds a drawable resource id. Otherwise url is a path
            // that is opened from the app's assets.
            if (item.getUrl().equals(""))
                viewHolder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, item.getImage()));
            else {
                try {
                    InputStream ims = context.getAssets().open(item.getUrl());
                    // createFromStream returns null when the bytes cannot be decoded, which leaves
                    // the ImageView empty.
                    Drawable d = Drawable.createFromStream(ims, null);
                    viewHolder.ivImage.setImageDrawable(d);
                    ims.close();
                } catch (IOException ex) {
                    // If the asset cannot be opened, binding ends here, so the click listener and
                    // overlay lines below are not run for this bind.
                    return;
                }
            }
            // The position is read when the tap happens, not captured at bind time, so it follows
            // later moves of the row.
            viewHolder.itemView.setOnClickListener(v -> mListener.onClick(v, viewHolder.getAdapterPosition(), item));
            // The overlay covers the card whenever the item is not unlocked.
            viewHolder.overlayView.setVisibility(item.isUnlock() ? View.GONE : View.VISIBLE);
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, int p, HomeModel m);
    }

    private Integer selectedPosition = 0;

    /**
     * This unboxes selectedPosition, so a null passed to setSelectedItem makes this call throw
     * NullPointerException.
     */
    public int getSelectedItem() {
        return selectedPosition;
    }

    public void setSelectedItem(Integer selectedItem) {
        this.selectedPosition = selectedItem;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;
        @BindView(R.id.llAds)
        LinearLayout llAds;
        @BindView(R.id.cardView)
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivImage = itemView.findViewById(R.id.ivImage);
            overlayView = itemView.findViewById(R.id.overlayView);
            llAds = itemView.findViewById(R.id.llAds);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }

}
