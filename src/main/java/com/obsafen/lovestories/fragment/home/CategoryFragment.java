/*
 * Builds the category screen. When its view is created, it reads the categories from the app's
 * SQLite database once, through StoryDao, into a CategoryAdapter. A tapped row opens
 * ActivityStoryList and passes that row's Category as the "SelectedCategory" extra.
 */
package com.obsafen.lovestories.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.obsafen.lovestories.ActivityStoryList;
import com.obsafen.lovestories.AppConstants;
import com.obsafen.lovestories.R;
import com.obsafen.lovestories.adapter.CategoryAdapter;
import com.obsafen.lovestories.data.StoryDao;

public class CategoryFragment extends Fragment {

    CategoryAdapter categoryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_category, container, false);
        ListView categoryList = root.findViewById(R.id.listViewCategory);
        // openOrCreateDatabase makes an empty file when none exists under that name, so the
        // installed database must already be in place before this view is built.
        SQLiteDatabase database = getActivity().openOrCreateDatabase(AppConstants.databaseFileName, Context.MODE_PRIVATE, null);
        categoryAdapter = new CategoryAdapter(getActivity(), R.layout.item_category_layout,
                new StoryDao(getActivity()).getCategories(database));
        // The database is closed as soon as the categories are read; the adapter is given only the
        // list that getCategories returned.
        database.close();
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ActivityStoryList.class);
                // getItem follows the adapter's current contents, so after a filter the position
                // picks the filtered row. Category being Serializable is what lets it travel in
                // the Intent.
                intent.putExtra("SelectedCategory", categoryAdapter.getItem(position));
                startActivity(intent);
                // overridePendingTransition must come right after startActivity to replace that
                // transition's default animation.
                getActivity().overridePendingTransition(R.anim.intent_left_to_right_aminaton, R.anim.intent_right_to_left_aminaton);
            }
        });
        return root;
    }
}
