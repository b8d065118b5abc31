package com.obsafen.lovestories.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts story openings in the app's preferences; every third opening is eligible for an
 * interstitial.
 */
public class AdEligibility {
    private static final String COUNT_KEY = "storyOpenCount";
    private final Context context;

    public AdEligibility(Context context) {
        // Only the reference is kept: the activity has no base context yet when this is built.
        this.context = context;
    }

    /**
     * Counts as a side effect, so call it once per opening: calls 1 and 2 give false, call 3 gives
     * true, then 4 and 5 false again.
     */
    public boolean isEligible() {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        int count = preferences.getInt(COUNT_KEY, 0) + 1;
        preferences.edit().putInt(COUNT_KEY, count).apply();
        return count % 3 == 0;
    }
}
