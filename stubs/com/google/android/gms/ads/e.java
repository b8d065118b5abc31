// Stand-in for the shrunk Google Mobile Ads request; AdRequest is the same thing under its full
// name. No ad network is reached from here, so a request carries nothing.
package com.google.android.gms.ads;

public class e {

    public static class a_2 {
        public e d() {
            return new e();
        }
    }
}
