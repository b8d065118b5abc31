/*
 * Feeds a list view with Category rows and narrows them by a case-insensitive substring search on
 * the name. The constructor snapshots the given list into allItems. filter rebuilds the live list
 * from that snapshot and notifies the view, and getCount, getItem and getView read only the live
 * list.
 */
package com.obsafen.lovestories.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obsafen.lovestories.R;
import com.obsafen.lovestories.model.Category;

import java.util.ArrayList;
import java.util.Locale;

public class CategoryAdapter extends ArrayAdapter<Category> {
    Activity activity;
    int itemLayout;
    ArrayList<Category> items;
    /**
     * Copied once in the constructor, so categories added to the caller's list afterwards are not
     * seen by filter.
     */
    private ArrayList<Category> allItems;

    public CategoryAdapter(Activity act, int layout, ArrayList<Category> data)
    {
        super(act, layout, data);
        this.activity=act;
        this.itemLayout=layout;
        // items is the caller's list itself, not a copy, so filter clears and refills that list.
        this.items=data;
        this.allItems=new ArrayList<>();
        allItems.addAll(items);
    }

    public  void filter(String charText){
        // For example, "LOVE" becomes "love" and keeps a category named "First Love"; an empty
        // query restores every snapshot entry.
        charText = charText.toLowerCase(Locale.getDefault());
        items.clear();
        if (charText.length() == 0) {
            items.addAll(allItems);

        }
        else
        {
            for (Category category : allItems)
            {
                if (category.getName().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    items.add(category);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Category getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(itemLayout, parent, false);
        }

        TextView name = convertView.findViewById(R.id.txtCategoriTitle);
        TextView count = convertView.findViewById(R.id.txtNumMessage);

        // The size check keeps an empty list from throwing when the view asks for a row.
        if (position >= 0 && items.size() > 0) {
            Category category = items.get(position);
            name.setText(category.getName());
            count.setText(category.getCount() + " Stories");
        }
        return convertView;
    }
}
