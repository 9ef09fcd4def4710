/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad ever fills. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/** Never loaded: a() answers false and show() has nothing to show. */
public class RewardedAd {
    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
    }

    public boolean a() {
        return false;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
    }
}
