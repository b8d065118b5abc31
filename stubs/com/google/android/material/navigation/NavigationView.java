// Stand-in for the Material NavigationView: inflates app:menu into a framework Menu, shows a row
// per item and reports a tapped item to its listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.theme.a.a_2;
import com.obsafen.lovestories.R;

public class NavigationView extends c.a.b.b.n.d {

    public interface c_2 {
        boolean d(MenuItem item);
    }

    private final Menu menu;
    private c_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(a_2.c(context, attrs, 0, 0), attrs, 0);
        menu = new PopupMenu(getContext(), this).getMenu();
        TypedArray values = getContext().obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int menuRes = values.getResourceId(R.styleable.NavigationView_menu, 0);
        values.recycle();
        if (menuRes != 0) {
            new android.view.MenuInflater(getContext()).inflate(menuRes, menu);
        }
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // Rows show top-level titles only, while the Material NavigationView also shows icons and
        // submenu items.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setPadding(48, 36, 48, 36);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The returned flag is ignored here, while the Material NavigationView
                        // marks a checkable item checked when the listener returns true.
                        listener.d(item);
                    }
                }
            });
            rows.addView(row);
        }
        addView(rows);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(c_2 listener) {
        this.listener = listener;
    }
}
