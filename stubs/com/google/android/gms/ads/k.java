// Stand-in for the shrunk Google Mobile Ads interstitial. No ad network is reached from here, so a
// load always reports, on the main thread, that no ad was found.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class k {
    private static final int ERROR_CODE_NO_FILL = 3;
    private String adUnitId;
    private c_2 listener;

    public k(Context context) {
    }

    public void f(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d(c_2 listener) {
        this.listener = listener;
    }

    public void c(e request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.g(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /**
     * Always false, since no load succeeds here.
     */
    public boolean b() {
        return false;
    }

    public void i() {
    }
}
