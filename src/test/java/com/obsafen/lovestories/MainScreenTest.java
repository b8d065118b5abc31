package com.obsafen.lovestories;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obsafen.lovestories.model.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppFlow {

    private static String rowText(ListView list, int position, int textId) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    @Test
    public void startInstallsDatabaseAndListsCategoriesInOrder() {
        ActivityMain main = startMain();
        SQLiteDatabase database = SQLiteDatabase.openDatabase(
                main.getDatabasePath(AppConstants.soundFileName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, database.getVersion());
        database.close();
        assertEquals("Love Story", main.getActionBar().getTitle());
        ListView list = main.findViewById(R.id.listViewCategory);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("First Love", rowText(list, 0, R.id.txtCategoriTitle));
        assertEquals("2 Stories", rowText(list, 0, R.id.txtNumMessage));
        assertEquals("Sweet Beginnings", rowText(list, 1, R.id.txtCategoriTitle));
        assertEquals("3 Stories", rowText(list, 1, R.id.txtNumMessage));
        assertEquals("Long Distance", rowText(list, 2, R.id.txtCategoriTitle));
    }

    @Test
    public void tappingCategoryOpensItsStoryList() {
        Intent intent = tapRow(startMain(), R.id.listViewCategory, 1);
        assertEquals(ActivityStoryList.class.getName(), intent.getComponent().getClassName());
        Category category = (Category) intent.getSerializableExtra("SelectedCategory");
        assertEquals(1, category.getId());
        assertEquals("Sweet Beginnings", category.getName());
    }
}
