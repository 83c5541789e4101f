/*
 * Shows HomeModel entries in rows inflated from item_menu_text_list, each with an optional
 * formatted paragraph and an image. onBindViewHolder turns <b>…</b> markup in the text into bold
 * spans through makeSpannable. It loads the image either from a drawable resource or from an asset
 * path. Only asset images respond to taps: a tap starts Menu2DetailActivity with the asset path in
 * the "image" extra.
 */
package com.lanvitro.world.team_12.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lanvitro.world.team_12.Menu2DetailActivity;
import com.lanvitro.world.team_12.R;
import com.lanvitro.world.team_12.localData.CustomTypefaceSpan;
import com.lanvitro.world.team_12.model.HomeModel;
import com.lanvitro.world.team_12.model.MenuModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MenuTextDetailAdapter extends BaseAdapter<HomeModel, MenuTextDetailAdapter.ViewHolder> {
    private final OnItemClickListener mListener;
    private Activity context;

    public MenuTextDetailAdapter(Activity c, OnItemClickListener listener) {
        this.mListener = listener;
        this.context = c;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_menu_text_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final HomeModel item = getItem(viewHolder.getAdapterPosition());

        // A null text hides the TextView. An empty string still shows it, with nothing in it.
        if (item.getText() != null) {
            viewHolder.tvText.setVisibility(View.VISIBLE);
            // Without DOTALL, . does not match line breaks, so a bold run must open and close on
            // the same line. The non-greedy group stops at the first closing tag.
            viewHolder.tvText.setText(makeSpannable(item.getText(), "<b>(.+?)</b>", "<b>", "</b>"));
        } else
            viewHolder.tvText.setVisibility(View.GONE);

        // An empty url means getImage holds a drawable resource id. A null url would throw here.
        if (item.getUrl().equals("")) {
            viewHolder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, item.getImage()));
            // A recycled holder may still carry the listener of an earlier asset image.
            viewHolder.ivImage.setOnClickListener(null);
        } else {
            try {
                InputStream ims = context.getAssets().open(item.getUrl());
                Drawable d = Drawable.createFromStream(ims, null);
                viewHolder.ivImage.setImageDrawable(d);
                ims.close();

                viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent detail = new Intent(context, Menu2DetailActivity.class);
                        // The detail screen receives the asset path, not the decoded image.
                        detail.putExtra("image", item.getUrl());
                        context.startActivity(detail);
                    }
                });
            } catch (IOException ex) {
                // On failure the stack trace is printed and no click listener is set in this bind.
                ex.printStackTrace();
            }
        }
    }

    // Removes the start/end tags around each regex match and renders the enclosed text bold.
    public SpannableStringBuilder makeSpannable(String str, String regex, String startElement, String endElement) {

        // tempBuffer holds one match at a time and is emptied before each use, because
        // appendReplacement appends to it.
        StringBuffer tempBuffer = new StringBuffer();
        SpannableStringBuilder spanString = new SpannableStringBuilder();

        Pattern boldPattern = Pattern.compile(regex);
        Matcher matchPattern = boldPattern.matcher(str);

        while (matchPattern.find()) {
            tempBuffer.setLength(0);
            String matchedString = matchPattern.group();
            // The tags are cut off by length, so the regex must match text that starts with
            // startElement and ends with endElement.
            String newString = matchedString.substring(startElement.length(),
                    matchedString.length() - endElement.length());
            // quoteReplacement keeps $ and \ in the inner text from being read as group
            // references. For "a <b>bc</b> d" the buffer becomes "a bc": the text since the
            // previous match plus the stripped inner text.
            matchPattern.appendReplacement(tempBuffer, Matcher.quoteReplacement(newString));
            spanString.append(tempBuffer.toString());
            // The inner text is the tail of what was just appended. In the example, spanString is
            // "a bc" with length 4, so the bold span covers 2 to 4.
            int startPos = spanString.length() - newString.length();
            int endPos = spanString.length();
            CustomTypefaceSpan typeFaceSpan = new CustomTypefaceSpan("", Typeface.DEFAULT_BOLD);
            spanString.setSpan(typeFaceSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tempBuffer.setLength(0);
        // appendTail adds whatever follows the last match, " d" in the example, giving "a bc d".
        // With no match at all, the whole input is returned unstyled.
        matchPattern.appendTail(tempBuffer);
        spanString.append(tempBuffer.toString());
        return spanString;
    }

    public interface OnItemClickListener {
        void onClick(View v, int p, MenuModel m);
    }

    private Integer selectedPosition = 0;

    /**
     * This unboxes the Integer field, so a null set through setSelectedItem throws here.
     */
    public int getSelectedItem() {
        return selectedPosition;
    }

    public void setSelectedItem(Integer selectedItem) {
        this.selectedPosition = selectedItem;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvText)
        TextView tvText;
        @BindView(R.id.ivImage)
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvText = itemView.findViewById(R.id.tvText);
        }
    }

}
