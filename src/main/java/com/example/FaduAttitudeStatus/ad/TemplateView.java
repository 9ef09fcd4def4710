package com.example.FaduAttitudeStatus.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows a delivered native ad: its headline, on the template style's background.
 */
public class TemplateView extends TextView {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
        setBackground(styles.getBackground());
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        setText(nativeAd.getHeadline());
    }
}
