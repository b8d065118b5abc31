// Stand-in for the shrunk Google Mobile Ads listener: f closed, g failed to load, k loaded.
package com.google.android.gms.ads;

public abstract class c_2 {
    public void f() {
    }

    public void g(int errorCode) {
    }

    public void k() {
    }
}
