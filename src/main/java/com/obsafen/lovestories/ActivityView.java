/*
 * Shows the stories of one category, or the favorites, as pages the user swipes, with buttons to
 * favorite, copy or share the story on screen. readIntent takes the category, start index and
 * first title from the launching intent. setupPager then loads the list, opens the database it
 * keeps for favorite writes, and tracks the shown page in currentStory. When adEligibility reports
 * eligible, setupPager waits: a progress dialog is shown, the object in interstitialAd is set up,
 * and its listener's f and g callbacks each dismiss the dialog and then build the pager.
 */
package com.obsafen.lovestories;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.e;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.k;
import com.google.android.gms.ads.n;
import com.obsafen.lovestories.adapter.StoryPagerAdapter;
import com.obsafen.lovestories.data.AdEligibility;
import com.obsafen.lovestories.data.AdHelper;
import com.obsafen.lovestories.data.ClipboardHelper;
import com.obsafen.lovestories.data.StoryDao;
import com.obsafen.lovestories.model.Category;
import com.obsafen.lovestories.model.Story;

import java.util.ArrayList;

public class ActivityView extends e implements View.OnClickListener {

    ViewPager pager;
    StoryPagerAdapter pagerAdapter;
    StoryDao storyRepository;
    Story currentStory;
    ArrayList<Story> stories;
    Button shareButton, copyButton, favoriteButton;
    SQLiteDatabase database;
    Category category;
    /**
     * Stays 0 when the intent carries no SelectedIndex, as with the favorites launch from
     * ActivityMain, because Bundle.getInt defaults to 0.
     */
    int startIndex = 0;
    private FrameLayout adContainer;
    AdHelper adHelper;
    AdEligibility adEligibility = new AdEligibility(this);
    ProgressDialog progressDialog;
    k interstitialAd;

    private void readIntent() {
        Bundle b = getIntent().getExtras();
        this.category = (Category) b.getSerializable("SelectedCategory");
        this.startIndex = b.getInt("SelectedIndex");
        String storyName = b.getString("SelectedStoryName");
        // This title is replaced by the current story's title once setupPager runs.
        z().w(storyName);
    }

    private void showProgress() {
        // Any earlier dialog is dismissed, so only the latest one stays on screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setTitle(AppConstants.appName);
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(false);
        progressDialog.show();
    }

    private void refreshFavoriteIcon() {
        Drawable icon;
        if (currentStory.isFavorite()) {
            icon = this.getResources().getDrawable(R.drawable.icon_love);
        } else {
            icon = this.getResources().getDrawable(R.drawable.icon_unlove);
        }

        // The icon goes in the top slot, above the button text.
        favoriteButton.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        pagerAdapter.i();
    }

    /**
     * Flips the in-memory flag and writes the change with two StoryDao calls keyed by category id
     * and story id. It needs the database opened in setupPager, and it leaves the icon to the
     * caller.
     */
    private void toggleFavorite() {
        if (currentStory.isFavorite()) {
            currentStory.setFavorite(false);
            storyRepository.setFavorited(database, currentStory.getCategoryId(), currentStory.getId(), false);
            storyRepository.removeFavorite(database, currentStory.getCategoryId(), currentStory.getId());
        } else {
            currentStory.setFavorite(true);
            storyRepository.setFavorited(database, currentStory.getCategoryId(), currentStory.getId(), true);
            storyRepository.addFavorite(database, currentStory.getCategoryId(), currentStory.getId());
        }
    }

    public void setupPager(){
        copyButton = findViewById(R.id.btnCopy);
        favoriteButton = findViewById(R.id.btnFavorite);
        shareButton = findViewById(R.id.btnShare);
        favoriteButton.setOnClickListener(ActivityView.this);
        copyButton.setOnClickListener(ActivityView.this);
        shareButton.setOnClickListener(ActivityView.this);

        // The database stays open after setup because favorite toggles write to it; onDestroy
        // closes it.
        database = openOrCreateDatabase(AppConstants.databaseFileName, MODE_PRIVATE, null);
        storyRepository = new StoryDao(this);
        pager = findViewById(R.id.viewPagerContent);
        // Category id 9999 is the favorites marker set by ActivityMain; any other id loads that
        // category's full stories, and startIndex is used as a page position in this list.
        stories = category.getId() != 9999 ? storyRepository.getStoriesByCategory(database, category.getId()) : storyRepository.getFavoriteStories(database);
        pagerAdapter = new StoryPagerAdapter(this, stories);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(startIndex);
        adContainer = findViewById(R.id.ad_view_container);

        adHelper = new AdHelper(this, adContainer);
        adHelper.showBanner();

        // An empty list, as when every favorite was removed before the screen was recreated,
        // closes the screen.
        if (startIndex >= stories.size()) {
            finish();
            return;
        }
        // With three stories and startIndex 2, the last one becomes current; with startIndex 3,
        // the check above has already finished the activity.
        currentStory = stories.get(startIndex);
        z().w(currentStory.getTitle());
        refreshFavoriteIcon();
        pager.setOnPageChangeListener(new ViewPager.j() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void b(int state) {
            }

            @Override
            public void c(int position) {
                // Each page change makes the story at the new position current, so the buttons and
                // the icon act on what is shown.
                currentStory = stories.get(position);
                refreshFavoriteIcon();
                z().w(currentStory.getTitle());
            }
        });
    }

    @Override
    public void onClick(View v) {
        AppActions actions = new AppActions(this);
        switch (v.getId()) {
            case R.id.btnFavorite:
                // toggleFavorite updates the flag and the database first, so the icon is redrawn
                // from the new state.
                toggleFavorite();
                refreshFavoriteIcon();
                break;
            case R.id.btnCopy:
                ClipboardHelper cHelper = new ClipboardHelper(this);
                // Line-break tags are removed without a space in their place, so "Hi<br/>there "
                // becomes "Hithere"; sharing uses the same cleaned text.
                cHelper.copyToClipboard(currentStory.getDescription().replace("<br>", "").replace("<br/>", "").replace("</br>", "").trim());
                actions.showToast("Copied story content!");
                break;
            case R.id.btnShare:
                actions.shareStory(currentStory.getDescription().replace("<br>", "").replace("<br/>", "").replace("</br>", "").trim());
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        G(toolbar);

        z().r(true);
        z().s(true);

        readIntent();
        //Check and load interstitial ad
        if (!adEligibility.isEligible()) {
            setupPager();
        } else{
            //Load inter ads
            showProgress();
            n.b(this, "ca-app-pub-0000000000000000~0000000000");
            interstitialAd = new k(this);
            interstitialAd.f(getString(R.string.adsPopupID));
            interstitialAd.c(new com.google.android.gms.ads.e.a_2().d());
            interstitialAd.d(new com.google.android.gms.ads.c_2() {
                @Override
                public void f() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    setupPager();
                }

                @Override
                public void g(int errorCode) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    setupPager();
                }

                @Override
                public void k() {
                    interstitialAd.i();
                    if (interstitialAd.b()) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Null when the activity ends before setupPager has run, for example while the ad
        // callbacks are still pending.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_story_view_menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The slide animation is applied before default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.intent_left_to_right_aminaton, R.anim.intent_right_to_left_aminaton);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppActions actions = new AppActions(this);
        // Rate and more apps use openUrl, which also finishes this screen; those choices then fall
        // through to the superclass handler.
        switch (item.getItemId()) {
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
}
