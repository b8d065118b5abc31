/*
 * Places an adaptive banner ad into a given FrameLayout. showBanner starts the ads SDK, creates
 * the AdView, adds it to the container and then calls loadAd, which sizes the banner from the
 * screen width and requests an ad. loadAd depends on showBanner having created adView first.
 */
package com.obsafen.lovestories.data;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.obsafen.lovestories.R;

public class AdHelper {
    Context context;
    private FrameLayout container;
    private AdView adView;
    public AdHelper(Context context,FrameLayout container) {
        this.context = context;
        this.container=container;
    }
    private AdSize getAdSize() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixels divided by density give the width in dp; for example 1080 px at density 2.75
        // gives 392.7, truncated to 392 dp.
        int adWidth = (int) (widthPixels / density);
        // banner size for the screen width in dp
        return AdSize.a(context, adWidth);
    }
    private void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.c("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();
        final AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    public void showBanner(){
        // The completion callback is empty, and the code below runs without waiting for
        // initialization to finish.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = new AdView (context);
        adView.setAdUnitId(context.getString(R.string.adsBannerID));
         container.addView(adView);
        loadAd();
    }
}
