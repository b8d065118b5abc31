/*
 * Robolectric tests of the story list opened from a category row. They cover its title, story
 * order and banner ad, and search through the SearchView and the toolbar's search item. They also
 * cover opening a found story and the share, more apps and up menu items.
 */
package com.obsafen.lovestories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.obsafen.lovestories.model.Story;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryListTest extends AppFlow {

    /**
     * Joins the titles, each followed by a bar, so three stories give "A|B|C|" and an empty list
     * gives "".
     */
    private static String titles(ActivityStoryList list) {
        ListView view = list.findViewById(R.id.listViewStoryList);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            titles.append(((Story) view.getAdapter().getItem(i)).getTitle()).append('|');
        }
        return titles.toString();
    }

    @Test
    public void categoryShowsItsStoryTitlesAndBanner() {
        ActivityStoryList list = openCategory(1);
        assertEquals("Sweet Beginnings", list.getActionBar().getTitle());
        // Sweet Beginnings lists its stories in this order.
        assertEquals("The Umbrella|Coffee at Eight|The Lost Glove|", titles(list));
        FrameLayout ads = list.findViewById(R.id.ad_view_container);
        // The banner AdView is added as the first child of the ad container.
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void searchFiltersTitlesAndRestoresThem() {
        ActivityStoryList list = openCategory(1);
        // An upper-case query still matches "The", so The Umbrella and The Lost Glove stay and
        // Coffee at Eight drops out.
        list.searchView.setQuery("THE ", false);
        assertEquals("The Umbrella|The Lost Glove|", titles(list));
        // Submitting a query that matches nothing leaves the list empty.
        list.searchView.setQuery("moon", true);
        assertEquals("", titles(list));
        list.searchView.setQuery("", false);
        assertEquals("The Umbrella|Coffee at Eight|The Lost Glove|", titles(list));

        MenuItem search = ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        // Expanding the search item and then collapsing it must restore every story, even after a
        // submitted filter.
        search.expandActionView();
        list.searchView.setQuery("coffee", true);
        assertEquals("Coffee at Eight|", titles(list));
        search.collapseActionView();
        assertEquals("The Umbrella|Coffee at Eight|The Lost Glove|", titles(list));
    }

    @Test
    public void foundStoryOpensThatStory() {
        ActivityStoryList list = openCategory(1);
        // After filtering, position 0 is The Lost Glove, so the tap must pass the filtered story
        // and not the first one of the full list.
        list.searchView.setQuery("glove", true);
        ActivityView view = openStory(list, 0);
        assertEquals("The Lost Glove", view.getActionBar().getTitle());
        assertEquals("The Lost Glove", view.currentStory.getTitle());
    }

    @Test
    public void menuSharesAppOpensMoreAppsAndGoesUp() {
        ActivityStoryList list = openCategory(0);
        // Share app opens a chooser that wraps an ACTION_SEND Intent.
        shadowOf(list).clickMenuItem(R.id.action_share_app);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        shadowOf(list).clickMenuItem(R.id.action_more_app);
        assertEquals(AppConstants.moreAppsUrl, shadowOf(list).getNextStartedActivity().getDataString());
        // More apps also finishes the list, so up is tested on a second list.
        assertTrue(list.isFinishing());

        ActivityStoryList other = openCategory(0);
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }
}
