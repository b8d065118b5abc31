// Stand-in for the shrunk AppCompat activity base: hands its work on to the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.m;

public class e extends Activity {

    public a z() {
        return getActionBar() == null ? null : new a(getActionBar());
    }

    public void G(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public m q() {
        return new m(getFragmentManager());
    }

    public boolean E() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return E();
    }
}
