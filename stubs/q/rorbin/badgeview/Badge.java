/*
 * Stand-in for q.rorbin.badgeview: Badge, a count bubble drawn over a target view.
 */
package q.rorbin.badgeview;

import android.view.View;

/**
 * The setters return the badge so calls can be chained.
 */
public interface Badge {

    /**
     * Sets the text shown; null or empty hides the bubble.
     */
    Badge setBadgeText(String badgeText);

    /**
     * Hides the bubble (clears its text).
     *
     * @param animate ignored; the bubble goes at once
     */
    void hide(boolean animate);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    /**
     * Draws an outline around the bubble.
     *
     * @param isDpValue true when width is in dp, false in pixels
     */
    Badge stroke(int color, float width, boolean isDpValue);

    /**
     * @param isSpValue true when size is in sp, false in pixels
     */
    Badge setBadgeTextSize(float size, boolean isSpValue);

    /**
     * Space between the text and the bubble's edge.
     *
     * @param isDpValue true when padding is in dp, false in pixels
     */
    Badge setBadgePadding(float padding, boolean isDpValue);

    /**
     * Where on the target the bubble sits: Gravity.CENTER or a combination of START/END with
     * TOP/BOTTOM (Gravity.END | Gravity.TOP by default).
     */
    Badge setBadgeGravity(int gravity);

    /**
     * Distance of the bubble from the target's edges named by the gravity.
     *
     * @param isDpValue true when the offsets are in dp, false in pixels
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /**
     * Puts the bubble over the target: the target's place in its parent is taken by a container
     * holding the target and the bubble.
     *
     * @throws IllegalStateException when the target has no parent
     */
    Badge bindTarget(View view);
}
