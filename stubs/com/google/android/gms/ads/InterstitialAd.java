/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad ever fills. */
package com.google.android.gms.ads;

import android.content.Context;

/** Never loaded: isLoaded() answers false and show() has nothing to show. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
