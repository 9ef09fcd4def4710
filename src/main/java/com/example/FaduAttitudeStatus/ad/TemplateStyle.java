/*
 * Immutable holder for a native ad template's background drawable. It is built through the nested
 * Builder, which keeps the last background passed to withBackground; build() with no background
 * set gives a style whose background is null.
 */
package com.example.FaduAttitudeStatus.ad;

import android.graphics.drawable.ColorDrawable;

/**
 * The look of a native ad template: its background.
 */
public class TemplateStyle {
    private final ColorDrawable background;

    private TemplateStyle(ColorDrawable background) {
        this.background = background;
    }

    public ColorDrawable getBackground() {
        return background;
    }

    public static class Builder {
        private ColorDrawable background;

        public Builder withBackground(ColorDrawable background) {
            this.background = background;
            return this;
        }

        public TemplateStyle build() {
            return new TemplateStyle(background);
        }
    }
}
