// Stand-in for the shrunk AppCompat action bar: hands its work on to the framework ActionBar.
package androidx.appcompat.app;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    public void w(CharSequence title) {
        bar.setTitle(title);
    }

    public void r(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void s(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }
}
