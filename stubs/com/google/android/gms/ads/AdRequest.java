// Stand-in for the Google Mobile Ads AdRequest: the full name of the shrunk request e.
package com.google.android.gms.ads;

public class AdRequest extends e {

    public static class Builder extends e.a_2 {
        /**
         * The test device is ignored.
         */
        public Builder c(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
