// Stand-in for the shrunk AndroidX Navigation lookup; the app has no navigation graph, so the
// controller it finds has nowhere to navigate.
package androidx.navigation;

import android.app.Activity;

public class q {
    public static q a(Activity activity, int viewId) {
        return new q();
    }
}
