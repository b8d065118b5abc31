// Stand-in for the AndroidX DrawerLayout: the child laid out with gravity start is the drawer,
// shown over the content while open and hidden while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawer(Gravity.START);
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    private View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (childGravity != LayoutParams.UNSPECIFIED_GRAVITY
                    && (Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
                return child;
            }
        }
        return null;
    }

    public void a(DrawerListener listener) {
        listeners.add(listener);
    }

    public boolean isOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /**
     * In this stub, open and d act at once and call the listeners immediately, and they do nothing
     * when no drawer has that gravity. AndroidX DrawerLayout slides the drawer, reports opened or
     * closed once it settles, and throws in that case.
     */
    public void open(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null && drawer.getVisibility() != VISIBLE) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            for (DrawerListener listener : listeners) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    public void d(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null && drawer.getVisibility() == VISIBLE) {
            drawer.setVisibility(GONE);
            for (DrawerListener listener : listeners) {
                listener.onDrawerClosed(drawer);
            }
        }
    }
}
