// Stand-in for the shrunk AndroidX Navigation UI helper; with no navigation graph there is no
// destination to go up to.
package androidx.navigation.w;

import androidx.navigation.q;

public class b_2 {
    public static boolean a(q controller, a_2 configuration) {
        return false;
    }
}
