// Stand-in for the shrunk Material attribute ids; the attributes are declared in the app's attrs.
package c.a.b.b;

import com.obsafen.lovestories.R;

public class b_2 {
    public static final int theme = R.attr.theme;
    public static final int materialThemeOverlay = R.attr.materialThemeOverlay;
}
