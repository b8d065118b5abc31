/*
 * Robolectric tests of the main screen. On start the database is installed and three categories
 * are listed in order with their counts. Tapping rows, the toolbar's navigation button and the
 * drawer rows leads to story lists, favorites, share, rate, more apps and exit, and the back key
 * raises a dialog. Further tests check that a NavigationView applies a theme overlay and that the
 * category adapter filters by name. Each test builds a fresh ActivityMain through AppFlow, and
 * several read Robolectric's queue of started activities, which pops one Intent per check.
 */
package com.obsafen.lovestories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import b.a.n.d;

import com.google.android.material.navigation.NavigationView;
import com.obsafen.lovestories.adapter.CategoryAdapter;
import com.obsafen.lovestories.data.StoryDao;
import com.obsafen.lovestories.model.Category;
import com.obsafen.lovestories.model.Story;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppFlow {

    /**
     * Builds the row view fresh from the adapter instead of reading the ListView's children, so it
     * works for any position; textId picks which TextView in the row is read.
     */
    private static String rowText(ListView list, int position, int textId) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    @Test
    public void startInstallsDatabaseAndListsCategoriesInOrder() {
        ActivityMain main = startMain();
        // Opened read-only at the app's database path so the installed file can be checked without
        // changing it.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(
                main.getDatabasePath(AppConstants.databaseFileName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // getVersion reads SQLite's user_version, which must be 2 once the app has installed its
        // database.
        assertEquals(2, database.getVersion());
        database.close();
        assertEquals("Love Story", main.getActionBar().getTitle());
        ListView list = main.findViewById(R.id.listViewCategory);
        // Exactly three categories, in the order the DAO returns them: row 0 has 2 stories and row
        // 1 has 3.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("First Love", rowText(list, 0, R.id.txtCategoriTitle));
        assertEquals("2 Stories", rowText(list, 0, R.id.txtNumMessage));
        assertEquals("Sweet Beginnings", rowText(list, 1, R.id.txtCategoriTitle));
        assertEquals("3 Stories", rowText(list, 1, R.id.txtNumMessage));
        assertEquals("Long Distance", rowText(list, 2, R.id.txtCategoriTitle));
    }

    @Test
    public void tappingCategoryOpensItsStoryList() {
        // The row at position 1 must carry the category whose id is 1 and whose name is Sweet
        // Beginnings.
        Intent intent = tapRow(startMain(), R.id.listViewCategory, 1);
        assertEquals(ActivityStoryList.class.getName(), intent.getComponent().getClassName());
        Category category = (Category) intent.getSerializableExtra("SelectedCategory");
        assertEquals(1, category.getId());
        assertEquals("Sweet Beginnings", category.getName());
    }

    private static void tapDrawer(ActivityMain main, int row) {
        // The NavigationView's first child is taken as the holder of the menu rows, one child per
        // item. The tests below use 0 as home, 1 favorites, 2 rate, 3 share, 4 more apps and 5
        // exit.
        ViewGroup rows = (ViewGroup) main.navigationView.getChildAt(0);
        rows.getChildAt(row).performClick();
        // Idles the main looper so that work posted by the click, such as the fragment
        // transaction, has run before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void navigationButtonOpensDrawerAndHomeShowsCategoriesAgain() {
        ActivityMain main = startMain();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Clicks each ImageButton in the toolbar; the navigation button is one of them, and the
        // drawer toggle opens the drawer from it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(main.drawer.isOpen(Gravity.START));
        // Kept to prove that tapping home puts in a new fragment instance instead of keeping the
        // old one.
        Fragment first = main.currentFragment;
        tapDrawer(main, 0);
        // Choosing a drawer row also closes the drawer.
        assertFalse(main.drawer.isOpen(Gravity.START));
        assertNotSame(first, main.currentFragment);
        ListView list = main.findViewById(R.id.listViewCategory);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(main.navigationView.getMenu().getItem(0).isChecked());
    }

    @Test
    public void favoritesShowToastWhenEmptyAndOpenStoredFavorites() {
        ActivityMain main = startMain();
        tapDrawer(main, 1);
        // With no favorites stored, the favorites row starts nothing and only shows the custom
        // toast whose layout holds txtToast.
        assertNull(shadowOf(main).getNextStartedActivity());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast);
        assertEquals("No Favorite Message", toast.getText().toString());

        // Marks the second story of the first category as a favorite from the reader; the database
        // file is shared, so the main screen sees the change on its next tap.
        openStory(openCategory(0), 1).favoriteButton.performClick();
        tapDrawer(main, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Favorites open the reader directly, with a Category of id 9999, not a story list.
        assertEquals(9999, ((Category) intent.getSerializableExtra("SelectedCategory")).getId());
        // The controller is kept so the reader can be recreated at the end.
        ActivityController<ActivityView> controller = Robolectric.buildActivity(ActivityView.class, intent).setup();
        ActivityView favorites = controller.get();
        assertEquals("Summer Bicycle", favorites.getActionBar().getTitle());
        // Unfavoriting the only favorite must empty the Favorite table and clear every isFavorite
        // flag in category 2.
        favorites.favoriteButton.performClick();
        assertEquals(0, new StoryDao().countFavorites(favorites.database));
        assertTrue(new StoryDao(main).getStoriesByCategory(favorites.database, 2).stream().noneMatch(Story::isFavorite));
        // Turning the device recreates the screen, which now finds no favorites and closes.
        controller.recreate();
        // Idles so that whatever the recreated reader posts has run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void drawerLinksShareAndExit() {
        ActivityMain main = startMain();
        tapDrawer(main, 3);
        // Share goes through a chooser whose EXTRA_INTENT holds the send Intent; its text must end
        // with the store link.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppConstants.playStoreUrl));
        // Rate opens the store link and also finishes the screen, so more apps and exit each need
        // a fresh ActivityMain.
        tapDrawer(main, 2);
        assertEquals(AppConstants.playStoreUrl, shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(main.isFinishing());

        ActivityMain more = startMain();
        tapDrawer(more, 4);
        assertEquals(AppConstants.moreAppsUrl, shadowOf(more).getNextStartedActivity().getDataString());
        assertTrue(more.isFinishing());

        ActivityMain exit = startMain();
        tapDrawer(exit, 5);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void backShowsRateDialog() {
        ActivityMain main = startMain();
        // onKeyDown is called directly; the dialog's positive button opens the store link and
        // finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppConstants.playStoreUrl, shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(main.isFinishing());

        ActivityMain no = startMain();
        // A real down and up pair through dispatchKeyEvent must also raise the dialog, and must
        // not finish the screen by itself.
        no.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        no.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(no.isFinishing());
        // The negative button closes the screen without starting anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(no).getNextStartedActivity());
        assertTrue(no.isFinishing());
    }

    @Test
    public void navigationViewWrapsItsContextInTheThemeOverlay() {
        ActivityMain main = startMain();
        // Sets materialThemeOverlay to the dark framework Material theme.
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@android:style/Theme.Material").build();
        Context wrapped = new NavigationView(main, overlay).getContext();
        assertEquals(android.R.style.Theme_Material, ((d) wrapped).c());
        TypedValue light = new TypedValue();
        wrapped.getTheme().resolveAttribute(android.R.attr.isLightTheme, light, true);
        // isLightTheme resolves to 0, so the dark overlay really applies to the wrapped context.
        assertEquals(0, light.data);
        // A context that is already wrapped is kept as it is, and without the overlay attribute
        // the activity itself is kept.
        assertSame(wrapped, new NavigationView(wrapped, overlay).getContext());
        assertSame(main, new NavigationView(main, Robolectric.buildAttributeSet().build()).getContext());
    }

    @Test
    public void categoryFilterIgnoresCaseAndEmptyRestoresAll() {
        ListView list = startMain().findViewById(R.id.listViewCategory);
        CategoryAdapter adapter = (CategoryAdapter) list.getAdapter();
        // Matching ignores case: LOVE matches only First Love among the three names, and the
        // adapter's count and items follow the filter.
        adapter.filter("LOVE");
        assertEquals(1, adapter.getCount());
        assertEquals("First Love", adapter.getItem(0).getName());
        adapter.filter("");
        assertEquals(3, adapter.getCount());
    }
}
