// Stand-in for the Google Mobile Ads banner size: an adaptive banner of the given width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int widthDp;
    final int heightDp;

    AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSize a(Context context, int widthDp) {
        // Height is always 50 dp here.
        return new AdSize(widthDp, 50);
    }
}
