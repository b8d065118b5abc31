/*
 * Robolectric tests of the story reader. It opens on the chosen story, renders it as HTML in a
 * WebView and swipes between the category's stories. It toggles favorites in the Story and
 * Favorite tables, copies and shares plain text, and shows stories either at once or after the
 * interstitial wait on every third opening. Rate and up are reached from its menu.
 */
package com.obsafen.lovestories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoryViewTest extends AppFlow {

    /**
     * The page shows a <br> between the two sentences, but the copied and shared text has nothing
     * there, so the sentences run together.
     */
    private static final String COFFEE = "Every morning she ordered the same coffee.One morning he paid for it before she arrived.";

    /**
     * Sends a down, a move and an up at y=100 over 100 ms. Going from 600 to 100 swipes left to
     * the next story, and from 100 to 600 goes back to the previous one.
     */
    private static void swipe(ActivityView view, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        view.pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private static int favoriteIcon(ActivityView view) {
        // Index 1 of getCompoundDrawables is the top drawable; the shadow tells which resource it
        // was made from.
        return shadowOf(view.favoriteButton.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    /**
     * Reads column 0 of the first row of a single-value query on the reader's open database.
     */
    private static int count(ActivityView view, String sql) {
        Cursor cursor = view.database.rawQuery(sql, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    @Test
    public void readerStartsOnChosenStoryAndSwipesBetweenStories() {
        // Position 1 of category 1 is Coffee at Eight.
        ActivityView view = openStory(openCategory(1), 1);
        assertEquals("Coffee at Eight", view.getActionBar().getTitle());
        WebView page = view.findViewById(R.id.webContent);
        // The last loadDataWithBaseURL call holds the page's HTML.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Coffee at Eight") && html.contains("same coffee.<br>One morning"));

        swipe(view, 600, 100);
        assertEquals("The Lost Glove", view.getActionBar().getTitle());
        // The Lost Glove is last, so a further left swipe stays on it.
        swipe(view, 600, 100);
        assertEquals("The Lost Glove", view.getActionBar().getTitle());
        // Two right swipes go back past Coffee at Eight to The Umbrella, the first story; a third
        // swipe stays there.
        swipe(view, 100, 600);
        swipe(view, 100, 600);
        assertEquals("The Umbrella", view.getActionBar().getTitle());
        swipe(view, 100, 600);
        assertEquals("The Umbrella", view.getActionBar().getTitle());
        assertEquals(R.drawable.icon_unlove, favoriteIcon(view));
    }

    @Test
    public void favoriteTogglesStoryAndFavoriteRowAndIcon() {
        // Position 2 of category 1 is The Lost Glove, which the checks below expect as Story id 3.
        ActivityView view = openStory(openCategory(1), 2);
        assertEquals(R.drawable.icon_unlove, favoriteIcon(view));
        view.favoriteButton.performClick();
        assertEquals(R.drawable.icon_love, favoriteIcon(view));
        // Favoriting sets isFavorited to 1 and adds a Favorite row with that category and story.
        assertEquals(1, count(view, "select isFavorited from Story where id=3"));
        assertEquals(1, count(view, "select count(*) from Favorite where CategoriID=1 and StoryID=3"));

        // A fresh list and reader read the flag back from the database, so the icon starts as
        // loved.
        ActivityView again = openStory(openCategory(1), 2);
        assertEquals(R.drawable.icon_love, favoriteIcon(again));
        again.favoriteButton.performClick();
        assertEquals(R.drawable.icon_unlove, favoriteIcon(again));
        assertEquals(0, count(again, "select isFavorited from Story where id=3"));
        // Unfavoriting deletes the Favorite row, which leaves the table empty.
        assertEquals(0, count(again, "select count(*) from Favorite"));
    }

    @Test
    public void copyPutsStrippedTextOnClipboardAndShowsToast() {
        ActivityView view = openStory(openCategory(1), 1);
        view.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) view.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(COFFEE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast);
        assertEquals("Copied story content!", toast.getText().toString());
    }

    @Test
    public void shareSendsStrippedText() {
        ActivityView view = openStory(openCategory(1), 1);
        view.shareButton.performClick();
        Intent send = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(COFFEE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storiesShowAtOnceWhenNoInterstitialIsDue() {
        // This is the first opening in the test, count 1, which is not a multiple of 3, so no
        // dialog is made.
        ActivityView view = openStory(openCategory(0), 0);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Notes in the Library", view.currentStory.getTitle());
    }

    @Test
    public void everyThirdOpeningWaitsForTheInterstitialThenShowsStories() {
        ActivityStoryList list = openCategory(0);
        openStory(list, 0);
        openStory(list, 0);
        assertNull(ShadowDialog.getLatestDialog());
        // Openings 1 and 2 came before; this third one brings the count to 3, and 3 % 3 == 0, so a
        // progress dialog is made.
        ActivityView view = openStory(list, 1);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // By the time setup() returns, the wait is over: the dialog is no longer showing and the
        // chosen story is in place.
        assertFalse(progress.isShowing());
        assertEquals("Summer Bicycle", view.currentStory.getTitle());
        assertEquals("Summer Bicycle", view.getActionBar().getTitle());
    }

    @Test
    public void menuRatesAppAndUpGoesBack() {
        ActivityView view = openStory(openCategory(2), 0);
        // Rate opens the store link and finishes the reader, so up is tested on a second reader.
        shadowOf(view).clickMenuItem(R.id.action_rate_app);
        assertEquals(AppConstants.playStoreUrl, shadowOf(view).getNextStartedActivity().getDataString());
        assertTrue(view.isFinishing());

        ActivityView other = openStory(openCategory(2), 1);
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }
}
