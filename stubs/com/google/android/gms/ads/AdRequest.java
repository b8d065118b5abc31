// Stand-in for the Google Mobile Ads AdRequest: the full name of the shrunk request e.
package com.google.android.gms.ads;

import java.util.List;

public class AdRequest extends e {
    AdRequest(List<String> testDevices) {
        super(testDevices);
    }

    public static class Builder extends e.a_2 {
        public Builder c(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
