/* Stand-in for the LikeButton library, which is not served here: a toggle that shows its state. */
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Draws state as heart text, not the library's animated icon.
 */
public class LikeButton extends TextView implements View.OnClickListener {
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setLiked(false);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setText(liked ? "\u2665 Liked" : "\u2661 Like");
        setTextColor(liked ? Color.RED : Color.DKGRAY);
    }

    /**
     * Ignored here; the library scales its animation by it.
     */
    public void setAnimationScaleFactor(float scaleFactor) {
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    @Override
    public void onClick(View view) {
        setLiked(!liked);
        if (onLikeListener == null) {
            return;
        }
        if (liked) {
            onLikeListener.b(this);
        } else {
            onLikeListener.a(this);
        }
    }
}
