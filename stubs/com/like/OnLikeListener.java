/* Stand-in for the LikeButton library, which is not served here. */
package com.like;

public interface OnLikeListener {
    /** Called when a tap unlikes the button. */
    void a(LikeButton likeButton);

    /** Called when a tap likes the button. */
    void b(LikeButton likeButton);
}
