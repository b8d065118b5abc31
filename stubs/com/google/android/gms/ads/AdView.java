// Stand-in for the Google Mobile Ads banner view: a plain empty banner of the asked size; no ad
// network is reached from here, so no ad fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (size.heightDp * density)));
    }

    public void loadAd(AdRequest request) {
    }
}
