// Stand-in for the shrunk Google Mobile Ads entry point; MobileAds hands on to it. There is no ad
// network here, so initialising only reports that it is done.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class n {
    /**
     * The app id is ignored.
     */
    public static void b(Context context, String appId) {
        a(context, null);
    }

    static void a(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }
}
