// Stand-in for the shrunk AppCompat drawer toggle: the Toolbar's navigation button opens or
// closes the drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openText;
    private final int closeText;

    public b_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openText, int closeText) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openText = openText;
        this.closeText = closeText;
    }

    public void i() {
        // Sets a fixed framework icon and only wires clicks here; the AppCompat toggle draws its
        // own arrow icon and sets the click listener in its constructor.
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(drawer.isOpen(Gravity.START) ? closeText : openText);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isOpen(Gravity.START)) {
                    drawer.d(Gravity.START);
                } else {
                    drawer.open(Gravity.START);
                }
            }
        });
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        toolbar.setNavigationContentDescription(closeText);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        toolbar.setNavigationContentDescription(openText);
    }
}
