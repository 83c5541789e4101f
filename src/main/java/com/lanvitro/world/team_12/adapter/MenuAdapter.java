/*
 * Binds MenuModel items into text-only menu rows with a main line and a sub line, or into ad
 * slots. The style chosen at construction fixes which row layout onCreateViewHolder inflates for
 * the adapter's whole life. onBindViewHolder then picks between the content container and the ad
 * container for each item and passes taps to the supplied OnItemClickListener.
 */
package com.lanvitro.world.team_12.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvitro.world.team_12.R;
import com.lanvitro.world.team_12.constants.Constants;
import com.lanvitro.world.team_12.model.MenuModel;

public class MenuAdapter extends BaseAdapter<MenuModel, MenuAdapter.ViewHolder> {
    private final OnItemClickListener mListener;
    private Activity context;
    /**
     * Only the value 2 changes behaviour. The default of 1 is always replaced by the constructor
     * argument.
     */
    private int style = 1;

    public MenuAdapter(Activity c, OnItemClickListener listener, int style) {
        this.mListener = listener;
        this.context = c;
        this.style = style;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Style 2 inflates item_menu_3 and any other value inflates item_menu. Both layouts need
        // every id the ViewHolder looks up, or binding will hit a null view.
        if (style == 2)
            return new ViewHolder(inflater.inflate(R.layout.item_menu_3, parent, false));
        else
            return new ViewHolder(inflater.inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final MenuModel item = getItem(viewHolder.getAdapterPosition());

        // Ad rows hide rlMain and hand llAds to setupNativeAds with 2. Content rows hide llAds, so
        // a recycled holder shows only one of the two.
        if (item.isAds()) {
            viewHolder.llAds.setVisibility(View.VISIBLE);
            viewHolder.rlMain.setVisibility(View.GONE);
            Constants.setupNativeAds(viewHolder.llAds, context, 2);
        } else {
            viewHolder.rlMain.setVisibility(View.VISIBLE);
            viewHolder.llAds.setVisibility(View.GONE);
            viewHolder.tvMain.setText(item.getMainText());
            viewHolder.tvSub.setText(item.getSubText());
            // The listener receives the adapter position at tap time and the item captured at
            // bind.
            viewHolder.itemView.setOnClickListener(v -> mListener.onClick(v, viewHolder.getAdapterPosition(), item));
            // The overlay is visible exactly when the item is not unlocked.
            viewHolder.overlayView.setVisibility(item.isUnlock() ? View.GONE : View.VISIBLE);
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, int p, MenuModel m);
    }

    private Integer selectedPosition = 0;

    public int getSelectedItem() {
        // This unboxes the Integer field, so a null passed to setSelectedItem throws here.
        return selectedPosition;
    }

    public void setSelectedItem(Integer selectedItem) {
        this.selectedPosition = selectedItem;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvSub)
        TextView tvSub;
        @BindView(R.id.tvMain)
        TextView tvMain;
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.llAds)
        LinearLayout llAds;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSub = itemView.findViewById(R.id.tvSub);
            tvMain = itemView.findViewById(R.id.tvMain);
            overlayView = itemView.findViewById(R.id.overlayView);
            rlMain = itemView.findViewById(R.id.rlMain);
            llAds = itemView.findViewById(R.id.llAds);
        }
    }

}
