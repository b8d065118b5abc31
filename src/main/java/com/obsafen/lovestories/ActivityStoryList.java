/*
 * Lists the story titles of one category, received as a Category extra, with a banner ad and a
 * search field that filters the list. The titles are loaded once into stories, and the adapter
 * gets its own copy, so filtering changes only what is shown while stories keeps the full order. A
 * tap maps the shown position back to the story's place in stories and opens ActivityView there.
 * Clearing or collapsing the search resets the filter with an empty query.
 */
package com.obsafen.lovestories;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.e;
import androidx.appcompat.widget.Toolbar;

import com.obsafen.lovestories.adapter.StoryAdapter;
import com.obsafen.lovestories.data.AdHelper;
import com.obsafen.lovestories.data.StoryDao;
import com.obsafen.lovestories.model.Category;
import com.obsafen.lovestories.model.Story;

import java.util.ArrayList;

public class ActivityStoryList extends e implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    private FrameLayout adContainer;
    SearchView searchView;
    ListView storyList;
    ArrayList<Story> stories;
    StoryAdapter storyAdapter;
    Category category;
    AdHelper adHelper;

    /**
     * With stories [A, B, C] and the search showing only C, tapping position 0 gets C from the
     * adapter and sends index 2.
     */
    private void openStory(Category category, int index) {
        Intent intent = new Intent(this, ActivityView.class);
        // Index is the position in the list the adapter shows, which a search may have filtered.
        Story story = storyAdapter.getItem(index);
        intent.putExtra("SelectedCategory", category);
        // ActivityView uses this index to pick the start page in the whole category, so it is the
        // story's place in the unfiltered list.
        intent.putExtra("SelectedIndex", stories.indexOf(story));
        intent.putExtra("SelectedStoryName", story.getTitle());
        startActivity(intent);
        overridePendingTransition(R.anim.intent_left_to_right_aminaton, R.anim.intent_right_to_left_aminaton);
    }

    private void loadCategory() {
        // The launching intent must carry a Serializable Category under SelectedCategory; with no
        // extras, getExtras returns null and this line throws.
        category = (Category) getIntent().getExtras().getSerializable("SelectedCategory");
    }

    private void initViews() {
        // The category must be read first, since both the title and the story query use it.
        loadCategory();
        z().r(true);
        z().s(true);

        z().w(category.getName());

        storyList = findViewById(R.id.listViewStoryList);
        adContainer = findViewById(R.id.ad_view_container);
        adHelper = new AdHelper(this, adContainer);
        adHelper.showBanner();

        loadStories();
    }

    private void loadStories() {
        StoryDao repository = new StoryDao(this);
        SQLiteDatabase database = openOrCreateDatabase(AppConstants.databaseFileName, MODE_PRIVATE, null);
        stories = repository.getStoryTitles(database, category.getId());
        database.close();
        // The copy is what keeps stories unfiltered for the indexOf lookup in openStory.
        storyAdapter = new StoryAdapter(this, R.layout.item_story_layout, new ArrayList<>(stories));
        storyList.setAdapter(storyAdapter);
        storyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openStory(category, position);
            }
        });
    }

    /**
     * Returning false lets the SearchView run its default close handling after the filter is
     * reset.
     */
    public boolean onClose() {
        storyAdapter.filter("");
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        G(toolbar);

        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_story_list_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchItem.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // The search field stays expanded rather than showing only an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            // Returning true allows the collapse, and the empty filter brings back every title.
            public boolean onMenuItemActionCollapse(MenuItem item) {
                storyAdapter.filter("");
                return true;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppActions actions = new AppActions(this);
        switch (item.getItemId()) {
            // Rate and more apps go through openUrl, which also finishes this activity; every
            // choice except home then reaches the superclass handler.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.intent_left_to_right_aminaton, R.anim.intent_right_to_left_aminaton);
                return true;
            case R.id.action_rate_app:
                actions.openUrl(AppConstants.playStoreUrl);
                break;
            case R.id.action_share_app:
                actions.shareApp();
                break;
            case R.id.action_more_app:
                actions.openUrl(AppConstants.moreAppsUrl);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        storyAdapter.filter(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        storyAdapter.filter(newText);
        return false;
    }
}
