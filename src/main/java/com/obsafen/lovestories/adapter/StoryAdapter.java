/*
 * Feeds a list view with Story rows and filters them by a case-insensitive substring match on the
 * title. The constructor copies the given list into allItems, filter refills the caller's list
 * from that copy, and the count, item and view methods all read the refilled list.
 */
package com.obsafen.lovestories.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obsafen.lovestories.R;
import com.obsafen.lovestories.model.Story;

import java.util.ArrayList;
import java.util.Locale;

public class StoryAdapter extends ArrayAdapter<Story> {
    Activity activity;
    int itemLayout;
    ArrayList<Story> items;
    private ArrayList<Story> allItems;

    public StoryAdapter(Activity act, int layout, ArrayList<Story> data) {
        super(act, layout, data);
        this.activity = act;
        this.itemLayout = layout;
        // Shared with the caller, so filter changes this same list.
        this.items = data;
        this.allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        items.clear();
        if (charText.length() == 0) {
            // An empty query brings back every story held in the snapshot.
            items.addAll(allItems);

        } else {
            for (Story story : allItems) {
                // Both sides are lowered with the default locale, so "Night" and "night" both
                // match a title "Midnight Tale".
                if (story.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                    items.add(story);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Story getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its inflated layout, and only its texts are reset below.
        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(itemLayout, parent, false);
        }

        TextView description = convertView.findViewById(R.id.txtDescription);
        TextView author = convertView.findViewById(R.id.txtAuthor);

        if (position >= 0 && items.size() > 0) {
            Story story = items.get(position);
            description.setText(story.getTitle());
            author.setText(story.getImage());
        }
        return convertView;
    }
}
