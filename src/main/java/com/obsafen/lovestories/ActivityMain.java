/*
 * Runs the main screen: a drawer menu whose choices swap in the home fragment, open favorites in
 * ActivityView, share the app, open store pages or exit. onCreate wires the toolbar and drawer
 * toggle, marks the first menu item, prepares the story database through upgradeDatabase, and then
 * shows a CategoryFragment. The database handle is not kept open; each use opens the file named by
 * AppConstants.databaseFileName and closes it again.
 */
package com.obsafen.lovestories;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.e;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t;
import androidx.navigation.q;

import com.google.android.material.navigation.NavigationView;
import com.obsafen.lovestories.data.DatabaseHelper;
import com.obsafen.lovestories.data.StoryDao;
import com.obsafen.lovestories.fragment.home.CategoryFragment;
import com.obsafen.lovestories.model.Category;

public class ActivityMain extends e implements NavigationView.c_2 {

    DrawerLayout drawer;
    Fragment currentFragment;
    NavigationView navigationView;
    SQLiteDatabase database;
    StoryDao storyRepository;
    private androidx.navigation.w.a_2 appBarConfiguration;

    public ActivityMain() {
        // Built with the no-argument constructor, unlike the screens that pass a context; here it
        // is used only to count favorites.
        storyRepository = new StoryDao();
    }

    /**
     * Creates the database through DatabaseHelper, then compares the file's stored version with 2.
     * On a mismatch it calls onUpgrade with the old and new numbers and stamps version 2, so a
     * file reporting 1 is upgraded once and later launches skip the step. Any exception is caught
     * and ignored, and onCreate goes on.
     */
    private void upgradeDatabase() {
        DatabaseHelper dbHelper = new DatabaseHelper(ActivityMain.this);
        try {
            dbHelper.createDatabase();
            // The story database is opened under the file name held in databaseFileName, the same
            // name every screen uses to reach it.
            database = openOrCreateDatabase(AppConstants.databaseFileName, MODE_PRIVATE, null);
            int appVersion = database.getVersion();
            int dbVersion = 2;
            if (appVersion != dbVersion) {
                database.close();
                dbHelper.onUpgrade(database, appVersion, dbVersion);
                database = openOrCreateDatabase(AppConstants.databaseFileName, MODE_PRIVATE, null);
                database.setVersion(dbVersion);
            }
            database.close();
        }
        catch (Exception e) {
        }
    }

    /**
     * Used only for the first fragment in onCreate; later home choices go through replaceFragment,
     * which calls p instead of b on the transaction.
     */
    private void showFragment(Fragment fragment) {
        t fragmentTransaction = q().i();
        fragmentTransaction.b(R.id.fragment_container, fragment);
        fragmentTransaction.i();
    }

    private void replaceFragment(Fragment fragment) {
        t fragmentTransaction = q().i();
        fragmentTransaction.p(R.id.fragment_container, fragment);
        fragmentTransaction.i();
    }

    @Override
    public boolean E() {
        return androidx.navigation.w.b_2.a(q.a(this, R.id.container), appBarConfiguration) || super.E();
    }

    @Override
    public boolean d(MenuItem item) {
        Intent intent;
        AppActions actions = new AppActions(this);

        switch (item.getItemId()) {
            case R.id.nav_home:
                // A new CategoryFragment takes the container each time home is chosen, and the
                // first menu item is marked checked again.
                currentFragment = new CategoryFragment();
                z().w(AppConstants.appName);
                replaceFragment(currentFragment);
                navigationView.getMenu().getItem(0).setChecked(true);
                break;
            case R.id.nav_favorite:
                Category category;
                database = openOrCreateDatabase(AppConstants.databaseFileName, MODE_PRIVATE, null);
                int total = storyRepository.countFavorites(database);
                database.close();
                // A Category with id 9999 is the marker that ActivityView.setupPager reads as the
                // favorites list. No SelectedIndex is sent, so ActivityView starts at page 0. With
                // no favorites, only a toast is shown.
                if (total > 0) {
                    intent = new Intent(this, ActivityView.class);
                    category = new Category();
                    category.setId(9999);
                    intent.putExtra("SelectedCategory", category);
                    startActivity(intent);
                } else {
                    actions.showToast("No Favorite Message");
                }
                break;
            case R.id.nav_rate_app:
                // openUrl also finishes this activity, so choosing rate or more apps closes the
                // main screen after the store page opens.
                actions.openUrl(AppConstants.playStoreUrl);
                break;
            case R.id.nav_share_app:
                actions.shareApp();
                break;
            case R.id.nav_more_app:
                actions.openUrl(AppConstants.moreAppsUrl);
                break;
            case R.id.nav_exits:
                finish();
                overridePendingTransition(R.anim.intent_left_to_right_aminaton, R.anim.intent_right_to_left_aminaton);
                break;
        }

        drawer = findViewById(R.id.drawer_layout);
        // The drawer closes after every menu choice, including exit.
        drawer.d(Gravity.START);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        G(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        androidx.appcompat.app.b_2 toggle = new androidx.appcompat.app.b_2(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.a(toggle);
        toggle.i();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //Check home menu
        navigationView.getMenu().getItem(0).setChecked(true);
        currentFragment = new CategoryFragment();
        z().w(AppConstants.appName);

        // The database is created and set to version 2 before the first fragment is shown.
        upgradeDatabase();

        showFragment(currentFragment);

        navigationView.getMenu().getItem(0).setChecked(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The rate dialog is shown and its buttons close the app, so the default back handling is
        // skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppActions actions = new AppActions(this);
            actions.showRateDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
