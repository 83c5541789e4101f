/*
 * Renders TextViewModel entries in rows inflated from item_textview_list, each as a title over an
 * HTML description. onBindViewHolder hides an empty title, parses the description with
 * Html.fromHtml and makes its links respond to taps. makeSpannable offers a separate path that
 * turns start/end tag pairs matched by a regex into bold spans.
 */
package com.lanvitro.world.team_12.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvitro.world.team_12.R;
import com.lanvitro.world.team_12.localData.CustomTypefaceSpan;
import com.lanvitro.world.team_12.model.MenuModel;
import com.lanvitro.world.team_12.model.TextViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewListAdapter extends BaseAdapter<TextViewModel, TextViewListAdapter.ViewHolder> {
    private final OnItemClickListener mListener;
    private Activity context;

    public TextViewListAdapter(Activity c, OnItemClickListener listener) {
        this.mListener = listener;
        this.context = c;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_textview_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final TextViewModel item = getItem(viewHolder.getAdapterPosition());

        // An empty title hides its TextView. A null title would throw on equals.
        viewHolder.tvTitle.setVisibility(item.getTitle().equals("") ? View.GONE : View.VISIBLE);
        // LinkMovementMethod passes taps on the text to the link spans that Html.fromHtml
        // produces, instead of only selecting the text.
        viewHolder.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.tvDesc.setLinksClickable(true);
        // The description is parsed as HTML on every bind, so tags such as <a href> in it become
        // clickable link spans.
        viewHolder.tvDesc.setText(Html.fromHtml(item.getDesc()));
        viewHolder.tvTitle.setText(item.getTitle());
    }

    // Removes the start/end tags around each regex match and renders the enclosed text bold.
    public SpannableStringBuilder makeSpannable(String str, String regex, String startElement, String endElement) {

        StringBuffer tempBuffer = new StringBuffer();
        SpannableStringBuilder spanString = new SpannableStringBuilder();

        // The pattern is compiled on each call. The caller supplies it together with the literal
        // tags each match must start and end with, since the inner text is cut out by their
        // lengths.
        Pattern boldPattern = Pattern.compile(regex);
        Matcher matchPattern = boldPattern.matcher(str);

        while (matchPattern.find()) {
            // The buffer is cleared on each pass because appendReplacement appends to it, and
            // spanString must receive only the newest piece.
            tempBuffer.setLength(0);
            String matchedString = matchPattern.group();
            String newString = matchedString.substring(startElement.length(),
                    matchedString.length() - endElement.length());
            // quoteReplacement keeps $ and \ in the inner text literal. With str "<b>Hi</b>
            // there", regex <b>(.+?)</b> and tags <b> and </b>, the buffer holds "Hi", spanString
            // becomes "Hi", and the bold span runs from 0 to 2.
            matchPattern.appendReplacement(tempBuffer, Matcher.quoteReplacement(newString));
            spanString.append(tempBuffer.toString());
            int startPos = spanString.length() - newString.length();
            int endPos = spanString.length();
            CustomTypefaceSpan typeFaceSpan = new CustomTypefaceSpan("", Typeface.DEFAULT_BOLD);
            spanString.setSpan(typeFaceSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tempBuffer.setLength(0);
        // Text after the last match, " there" in the example, is appended without a span. Input
        // with no match comes back whole and plain.
        matchPattern.appendTail(tempBuffer);
        spanString.append(tempBuffer.toString());
        return spanString;
    }

    public interface OnItemClickListener {
        void onClick(View v, int p, MenuModel m);
    }

    private Integer selectedPosition = 0;

    public int getSelectedItem() {
        // This unboxes the Integer field, so a null passed to setSelectedItem makes it throw.
        return selectedPosition;
    }

    public void setSelectedItem(Integer selectedItem) {
        this.selectedPosition = selectedItem;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesc)
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }
    }

}
