/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad ever fills. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that stays an empty view and takes no room. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
