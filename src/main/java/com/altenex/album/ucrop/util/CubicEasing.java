package com.altenex.album.ucrop.util;

/**
 * A family of cubic easing functions.
 */
public final class CubicEasing {

/* *********************************************************************
     * Easing Functions
     *
     * Each function has 4 parameters:
     *   - time
     *   - value at time = 0
     *   - final value at time = duration
     *   - duration
     * *********************************************************************/

    public static float easeOut(float time, float start, float end, float duration) {
        // Shifts time into the range -1..0 before cubing, so the curve is steep at the start and
        // flat at the end. At time = duration the value is end + start; end is the change in
        // value, not the final value.
        return end * ((time = time / duration - 1) * time * time + 1) + start;
    }

    public static float easeIn(float time, float start, float end, float duration) {
        // time becomes the fraction of duration elapsed; cubing it keeps the start slow. Example:
        // time 0.5 of duration 1 gives end * 0.125 + start.
        return end * (time /= duration) * time * time + start;
    }

    public static float easeInOut(float time, float start, float end, float duration) {
        // time is counted in half-durations. The first half uses an ease-in cubic up to end / 2.
        if ((time /= duration / 2) < 1) return end / 2 * time * time * time + start;
        // The second half shifts time into -1..0 and mirrors the curve, ending at end + start.
        return end / 2 * ((time -= 2) * time * time + 2) + start;
    }

}
