// Stand-in for the shrunk AppCompat ContextThemeWrapper: the framework one, remembering its theme.
package b.a.n;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class d extends ContextThemeWrapper {
    private final int themeResId;

    public d(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    public int c() {
        return themeResId;
    }
}
