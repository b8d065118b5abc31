/*
 * Test helpers that walk the app as a user would. They start ActivityMain, tap a list row, and
 * build the next activity from the Intent that the tap started, so tests can chain main screen,
 * category list and story reader.
 */
package com.obsafen.lovestories;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Walks the app from its start as a user would: main screen, a category, a story. */
abstract class AppFlow {

    static ActivityMain startMain() {
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    static Intent tapRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // The row view comes from the list's laid-out children, and the position also serves as
        // the item id.
        list.performItemClick(list.getChildAt(position), position, position);
        // Pops the Intent started since the last call, or null when none was started; each started
        // Intent is returned once.
        return shadowOf(activity).getNextStartedActivity();
    }

    static ActivityStoryList openCategory(int position) {
        Intent intent = tapRow(startMain(), R.id.listViewCategory, position);
        return Robolectric.buildActivity(ActivityStoryList.class, intent).setup().get();
    }

    static ActivityView openStory(ActivityStoryList list, int position) {
        Intent intent = tapRow(list, R.id.listViewStoryList, position);
        return Robolectric.buildActivity(ActivityView.class, intent).setup().get();
    }
}
