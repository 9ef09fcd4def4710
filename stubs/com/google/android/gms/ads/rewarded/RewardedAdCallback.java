/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad ever fills. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public abstract class RewardedAdCallback {
    public void a() {
    }

    public void d() {
    }

    public void onRewardedAdFailedToShow(AdError adError) {
    }

    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
