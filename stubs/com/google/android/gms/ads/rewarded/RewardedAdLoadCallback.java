/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad ever fills. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onRewardedAdLoaded() {
    }
}
