// Stand-in for the AndroidX PagerAdapter: builds the pages that the ViewPager stand-in shows.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    private ViewPager pager;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    void setPager(ViewPager pager) {
        this.pager = pager;
    }

    public void i() {
        if (pager != null) {
            pager.populate();
        }
    }
}
