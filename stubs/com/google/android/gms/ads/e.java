// Stand-in for the shrunk Google Mobile Ads request; AdRequest is the same thing under its full
// name. No ad network is reached from here.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class e {
    final List<String> testDevices;

    e(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class a_2 {
        final List<String> testDevices = new ArrayList<>();

        public e d() {
            return new e(testDevices);
        }
    }
}
