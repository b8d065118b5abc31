/*
 * Runs ActivityMain under Robolectric as a JUnit test and prints the action bar title between ==
 * marks. It then prints one line per category: its title, a dash and its count text.
 */
package com.obsafen.lovestories;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: runs ActivityMain in Robolectric and prints what its main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        System.out.println("== " + activity.getActionBar().getTitle() + " ==");
        ListView list = activity.findViewById(R.id.listViewCategory);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built from the adapter rather than read from the ListView, so every
            // category prints whether or not it is laid out.
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.txtCategoriTitle)).getText()
                    + " - " + ((TextView) row.findViewById(R.id.txtNumMessage)).getText());
        }
    }
}
