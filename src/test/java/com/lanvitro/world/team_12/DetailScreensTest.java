/*
 * Opens each detail screen directly with its extras, then checks what it shows and where its taps
 * lead. open builds the activity through its full lifecycle setup and idles the main looper so
 * that list rows are laid out. assertUpCloses checks that the toolbar's up item finishes the
 * screen, and text reuses DefaultFragmentTest.row to read a TextView in a given row.
 */
package com.lanvitro.world.team_12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanvitro.world.team_12.localData.CustomTypefaceSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        // putExtras copies every extra of the bare intent onto one aimed at the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Lets posted layout and adapter work run, so rows exist when the test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertUpCloses(Activity activity) {
        // clickMenuItem returns true only if the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // Checks isFinishing rather than destroyed, because finish only marks the activity.
        assertTrue(activity.isFinishing());
    }

    private static String text(Activity activity, int position, int id) {
        return ((TextView) DefaultFragmentTest.row(activity, position, false).findViewById(id)).getText().toString();
    }

    @Test
    public void textDetailShowsBoldRunsWithoutTagsAndOpensItsAssetImage() {
        MenuTextDetailActivity activity = open(MenuTextDetailActivity.class, new Intent().putExtra("index", 1));
        TextView tvText = DefaultFragmentTest.row(activity, 0, false).findViewById(R.id.tvText);
        Spanned text = (Spanned) tvText.getText();
        // The plain text has no tags, so the bold tags are parsed rather than shown, and the
        // dollar sign stays as written.
        assertEquals("Chapter one begins with a bold run and costs $1.", text.toString());
        CustomTypefaceSpan[] spans = text.getSpans(0, text.length(), CustomTypefaceSpan.class);
        // Exactly one span, covering only the text between the tags, here "a bold run".
        assertEquals(1, spans.length);
        assertEquals("a bold run", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        TextPaint paint = new TextPaint();
        // Applying the span to a fresh paint checks that it sets the bold typeface, not just that
        // it exists.
        spans[0].updateDrawState(paint);
        assertEquals(Typeface.DEFAULT_BOLD, paint.getTypeface());

        // The second paragraph has an asset url, so tapping its image opens the photo detail with
        // that path as the image extra.
        DefaultFragmentTest.row(activity, 1, false).findViewById(R.id.ivImage).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Menu2DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("images/screenshot_001.webp", intent.getStringExtra("image"));
        assertUpCloses(activity);
    }

    /** The drawable resource of the photo detail's only page; -1 for an asset. */
    private static int page(Menu2DetailActivity activity) {
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        assertEquals(1, viewPager.getAdapter().getCount());
        // The ViewPager's first child is the ImageView that Menu2PhotoFragment returns as the
        // whole page.
        Drawable drawable = ((ImageView) viewPager.getChildAt(0)).getDrawable();
        assertNotNull(drawable);
        // Robolectric records the resource id a drawable came from; a drawable decoded from an
        // asset stream reports -1.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void photoDetailShowsThePageOfItsIndexOrImage() {
        // Index 1 maps to the asset picture, so page returns -1.
        Menu2DetailActivity first = open(Menu2DetailActivity.class, new Intent().putExtra("index", 1));
        assertEquals(-1, page(first));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvBegin).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.rlController).getVisibility());
        // Index 2 maps to the drawable picture, so page returns its resource id.
        assertEquals(R.drawable.home, page(open(Menu2DetailActivity.class, new Intent().putExtra("index", 2))));

        // An image extra takes precedence over the index: with index 2 the screen still shows the
        // asset.
        Menu2DetailActivity image = open(Menu2DetailActivity.class,
                new Intent().putExtra("index", 2).putExtra("image", "images/screenshot_001.webp"));
        assertEquals(-1, page(image));
        assertUpCloses(image);
    }

    @Test
    public void textPagesShowTheirTitleAndHtmlText() {
        // Each row gives an id, the expected title and the expected description with its tags
        // stripped.
        String[][] pages = {
                {"about_us", "About us", "This app shows pictures and short texts."},
                {"contact_us", "Contact us", "Write to us at team12@example.com."},
                {"disclaimer", "Disclaimer", "The content is given as it is, without warranty."},
                {"privacy_policy", "Privacy policy", "Ads may use your data as you agreed in the consent form."}};
        for (String[] page : pages) {
            TextViewListActivity activity = open(TextViewListActivity.class, new Intent().putExtra("id", page[0]));
            assertEquals(page[1], text(activity, 0, R.id.tvTitle));
            // trim, because HTML parsing can add trailing whitespace to the description.
            assertEquals(page[2], text(activity, 0, R.id.tvDesc).trim());
        }
        // Reopened to check that the anchor survives as a span, not just as visible text.
        TextViewListActivity contact = open(TextViewListActivity.class, new Intent().putExtra("id", "contact_us"));
        TextView tvDesc = DefaultFragmentTest.row(contact, 0, false).findViewById(R.id.tvDesc);
        URLSpan[] links = ((Spanned) tvDesc.getText()).getSpans(0, tvDesc.length(), URLSpan.class);
        // The anchor's href becomes a URLSpan, and its URL keeps the mailto scheme.
        assertEquals("mailto:team12@example.com", links[0].getURL());
        assertUpCloses(contact);
    }
}
