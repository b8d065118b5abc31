// Stand-in for the Google Mobile Ads MobileAds: the full name of the shrunk entry point n.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        n.a(context, listener);
    }
}
