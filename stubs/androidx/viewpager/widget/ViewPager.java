// Stand-in for the AndroidX ViewPager: shows the adapter's current page; a horizontal swipe moves
// one page on or back and tells the page listener.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    public interface j {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int state);

        void c(int position);
    }

    private PagerAdapter adapter;
    private j listener;
    private int current;
    private int shown = -1;
    private Object page;
    private float downX;
    private final int touchSlop;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.setPager(this);
        current = 0;
        populate();
    }

    public void setOnPageChangeListener(j listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored here, while the AndroidX ViewPager clamps them to the
        // first or last page.
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == current) {
            return;
        }
        current = item;
        populate();
        if (listener != null) {
            listener.c(item);
        }
    }

    /**
     * Only the current page is built here, while the AndroidX ViewPager also keeps the
     * neighbouring pages built by default.
     */
    void populate() {
        if (page != null) {
            adapter.destroyItem(this, shown, page);
            page = null;
        }
        if (current < adapter.getCount()) {
            shown = current;
            page = adapter.instantiateItem(this, current);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float distance = event.getX() - downX;
            if (Math.abs(distance) > touchSlop) {
                setCurrentItem(distance < 0 ? current + 1 : current - 1);
            }
        }
        return true;
    }
}
