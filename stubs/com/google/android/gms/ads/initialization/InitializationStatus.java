// Stand-in for the Google Mobile Ads initialisation status; with no ad network it holds nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
