// Stand-in for the shrunk AndroidX fragment manager: hands its work on to the framework one.
package androidx.fragment.app;

import android.app.FragmentManager;

public class m {
    private final FragmentManager manager;

    public m(FragmentManager manager) {
        this.manager = manager;
    }

    public t i() {
        return new t(manager.beginTransaction());
    }
}
