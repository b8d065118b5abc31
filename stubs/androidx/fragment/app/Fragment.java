// Stand-in for the AndroidX Fragment: the framework Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
