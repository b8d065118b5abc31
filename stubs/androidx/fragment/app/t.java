// Stand-in for the shrunk AndroidX fragment transaction: hands its work on to the framework one.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class t {
    private final FragmentTransaction transaction;

    t(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public t b(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    public t p(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public int i() {
        return transaction.commit();
    }
}
