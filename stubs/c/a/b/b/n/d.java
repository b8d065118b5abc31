// Stand-in for the shrunk Material inset frame layout that NavigationView is built on.
package c.a.b.b.n;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class d extends FrameLayout {
    public d(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
