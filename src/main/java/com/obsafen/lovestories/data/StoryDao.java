/*
 * Reads categories and stories from the SQLite database and records favorites. Text columns are
 * trimmed and passed through Decryptor with the key from AppConstants; if that call throws, the
 * trimmed stored text is kept. Favorite state is held twice, as rows in the Favorite table and as
 * the isFavorited flag in Story, and the two are written by separate methods. Every method takes
 * an open database from the caller and closes each cursor it opens.
 */
package com.obsafen.lovestories.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obsafen.lovestories.AppConstants;
import com.obsafen.lovestories.model.Category;
import com.obsafen.lovestories.model.Story;

import java.util.ArrayList;

public class StoryDao {
    /**
     * Set only by the Context constructor; the Context itself is not used.
     */
    Decryptor decryptor;
    public StoryDao() {
    }
    public StoryDao(Context context){
        this.decryptor = new Decryptor();
    }
    public void removeFavorite(SQLiteDatabase db, int categoryID, int storyID) {
        // Removes every Favorite row with this category and story pair; rows for other categories
        // sharing the story id are untouched.
        db.delete("Favorite", "CategoriID=? and StoryID=?", new String[]{Integer.toString(categoryID), Integer.toString(storyID)});
    }
    public ArrayList<Category> getCategories(SQLiteDatabase db) {
        ArrayList<Category> categories = new ArrayList<>();
        // The brackets quote the column named order, an SQL keyword, so categories come out in
        // that stored sequence.
        String query = "select id,CategoriName,NumStories from Categories order by [order]";
        Cursor myCursor = db.rawQuery(query, null);
        // On an empty result moveToFirst puts the cursor after the last row, so the loop runs zero
        // times.
        myCursor.moveToFirst();
        while (!myCursor.isAfterLast()) {
            int id = myCursor.getInt(0);
            String name = myCursor.getString(1).trim();
            int count = myCursor.getInt(2);
            // Only the name is decrypted; id and story count are read as stored.
            try {
                name = decryptor.decrypt(name, AppConstants.decryptionKey);
            } catch (Exception ex) {
            }
            Category category = new Category(id, count, name);
            categories.add(category);
            myCursor.moveToNext();
        }
        myCursor.close();
        return categories;
    }
    public ArrayList<Story> getFavoriteStories(SQLiteDatabase db) {
        ArrayList<Story> stories = new ArrayList<>();
        // The join means only stories with a Favorite row are returned; the category column is
        // passed to Story so that un-favoriting reaches the right rows.
        String query = " select id,Story.Title,Content,isFavorited,Story.categoriID from Story inner join Favorite on Story.CategoriID=Favorite.CategoriID and Story.id=Favorite.StoryID";
        Cursor myCursor = db.rawQuery(query, null);
        myCursor.moveToFirst();
        while (!myCursor.isAfterLast()) {
            int id = myCursor.getInt(0);
            String title = myCursor.getString(1).trim();
            String content = myCursor.getString(2).trim();
            // If decrypting the title throws, the content is not attempted and both stay as
            // stored.
            try {
                title = decryptor.decrypt(title, AppConstants.decryptionKey);
                content = decryptor.decrypt(content, AppConstants.decryptionKey);
            } catch (Exception ex) {
            }
            // Any positive flag value counts as favorited.
            boolean isFavorited = myCursor.getInt(3) > 0;
            // The category id comes from column 4, the Story row's own category.
            Story story = new Story(id, title, content, isFavorited, myCursor.getInt(4));

            stories.add(story);
            myCursor.moveToNext();
        }
        myCursor.close();
        return stories;
    }
    public ArrayList<Story> getStoriesByCategory(SQLiteDatabase db, int CategoryID) {
        ArrayList<Story> stories = new ArrayList<>();
        String query = "select id,Title,Content,isFavorited from Story  where CategoriID=?";
        Cursor myCursor = db.rawQuery(query, new String[]{String.valueOf(CategoryID)});
        myCursor.moveToFirst();
        while (!myCursor.isAfterLast()) {
            int id = myCursor.getInt(0);
            String title = myCursor.getString(1).trim();
            String content = myCursor.getString(2).trim();
            try {
                title = decryptor.decrypt(title, AppConstants.decryptionKey);
                content = decryptor.decrypt(content, AppConstants.decryptionKey);
            } catch (Exception ex) {
            }
            boolean isFavorited = myCursor.getInt(3) > 0;
            // Each story gets the requested CategoryID, since the query filters on it.
            Story story = new Story(id, title, content, isFavorited, CategoryID);
            stories.add(story);
            myCursor.moveToNext();
        }
        myCursor.close();
        return stories;
    }
    public ArrayList<Story> getStoryTitles(SQLiteDatabase db, int CategoryID) {
        ArrayList<Story> Stories = new ArrayList<>();
        String query = "select id,Title from Story where CategoriID=?";
        Cursor myCursor = db.rawQuery(query, new String[]{String.valueOf(CategoryID)});
        myCursor.moveToFirst();
        while (!myCursor.isAfterLast()) {
            int id = myCursor.getInt(0);
            String title = myCursor.getString(1).trim();
            try {
                title = decryptor.decrypt(title, AppConstants.decryptionKey);
            } catch (Exception ex) {
            }
            // Only id and title are loaded, for listing titles without the content.
            Story story = new Story(id, title);
            Stories.add(story);
            myCursor.moveToNext();
        }
        myCursor.close();
        return Stories;
    }
    public int countFavorites(SQLiteDatabase db) {
        String query = "select  count(*) from Favorite";
        Cursor myCursor = db.rawQuery(query, null);
        // count(*) always yields one row, so moveToFirst always finds a row, and an empty table
        // gives 0.
        myCursor.moveToFirst();
        int count = myCursor.getInt(0);
        myCursor.close();
        return count;
    }
    public void addFavorite(SQLiteDatabase db, int categoryID, int storyID) {
        ContentValues values = new ContentValues();
        values.put("CategoriID", categoryID);
        values.put("StoryID", storyID);
        // This writes only the Favorite table; the Story flag is set by setFavorited.
        db.insert("Favorite", null, values);
    }
    public void setFavorited(SQLiteDatabase db, int categoryID, int storyID, boolean isFavorited) {
        ContentValues values = new ContentValues();
        // SQLite keeps the boolean as 1 or 0, which the readers compare with zero.
        values.put("isFavorited", isFavorited);
        // The update matches on category and id together, as removeFavorite does.
        db.update("Story", values, "CategoriID=? and id=?", new String[]{Integer.toString(categoryID), Integer.toString(storyID)});
    }

}
