package net.altenex.fitax.uitls;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an AppBarLayout's offset into its state: fully expanded, fully collapsed or in between.
 * The state is reported only when it changes; the offset on every change.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE, so an in-between offset is not reported first; the first EXPANDED or
     * COLLAPSED is.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Runs before the state check, so it sees every offset, also ones that leave the state
        // unchanged.
        onStateChangedSize(appBarLayout, verticalOffset);
        State state;
        // Checked first, so a bar with no scroll range reports EXPANDED.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    /**
     * Called when the bar becomes expanded, collapsed or in between.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    /**
     * Called on every offset change; verticalOffset is 0 when expanded and negative when
     * scrolled up.
     */
    public abstract void onStateChangedSize(AppBarLayout appBarLayout, int verticalOffset);
}
