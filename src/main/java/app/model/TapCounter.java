/*
 * Wraps one SharedPreferences file, named after the app's package and opened in private mode, that
 * holds an int tap count, an int launch flag and four ad id strings. Any TapCounter built on the
 * same app therefore reads what any other one wrote. Each int getter falls back to 0 when its key
 * was never written. Each setter writes a single key.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the tap count, the launch flag and the ad ids in the app's SharedPreferences, so they
 * carry across screens.
 */
public class TapCounter {
    private final SharedPreferences preferences;

    public TapCounter(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public int getCount() {
        return preferences.getInt("count", 0);
    }

    public void setCount(int count) {
        // apply() changes the in-memory value at once and writes to disk in the background, so a
        // getCount() right after this call already returns the new count.
        preferences.edit().putInt("count", count).apply();
    }

    public int getLaunchFlag() {
        return preferences.getInt("launchFlag", 0);
    }

    public void setLaunchFlag(int launchFlag) {
        preferences.edit().putInt("launchFlag", launchFlag).apply();
    }

    public void setAppId(String appId) {
        preferences.edit().putString("appId", appId).apply();
    }

    public void setBannerUnitId(String bannerUnitId) {
        preferences.edit().putString("bannerUnitId", bannerUnitId).apply();
    }

    public void setInterstitialUnitId(String interstitialUnitId) {
        preferences.edit().putString("interstitialUnitId", interstitialUnitId).apply();
    }

    public void setRewardUnitId(String rewardUnitId) {
        preferences.edit().putString("rewardUnitId", rewardUnitId).apply();
    }
}
