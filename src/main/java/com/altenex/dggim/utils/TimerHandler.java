package com.altenex.dggim.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * 计时器：在主线程每秒回调一次已经过的秒数，结束时回调总时长（分:秒）.
 */
public class TimerHandler extends Handler {

    private static final long TICK = 1000;

    private OnTimerHandlerListener listener;

    /**
     * 已计时的秒数.
     */
    private int seconds;

    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Stops a tick that was already running when endTimer was called.
            if (!running) {
                return;
            }
            // The first tick comes 1 s after start and reports "1".
            seconds++;
            if (listener != null) {
                listener.onTimer(String.valueOf(seconds));
            }
            // The listener may have ended the timer in onTimer.
            if (running) {
                postDelayed(this, TICK);
            }
        }
    };

    public TimerHandler() {
        // The main looper runs every callback on the main thread, whichever thread creates the
        // timer.
        super(Looper.getMainLooper());
    }

    /**
     * Starts counting from 0; a running count is restarted.
     */
    public void startTimer(OnTimerHandlerListener listener) {
        // Clears a pending tick, so a restart does not leave two ticks running.
        removeCallbacks(tick);
        this.listener = listener;
        this.seconds = 0;
        this.running = true;
        postDelayed(tick, TICK);
    }

    /**
     * Stops counting and reports the total as "mm:ss"; does nothing when not running.
     */
    public void endTimer() {
        // Removes any pending tick even when the timer is not running.
        removeCallbacks(tick);
        if (!running) {
            return;
        }
        running = false;
        if (listener != null) {
            // Example: 125 s gives "02:05". Minutes are not capped, so 6000 s gives "100:00".
            listener.endTimer(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    public interface OnTimerHandlerListener {

        /**
         * @param second 已经过的秒数
         */
        void onTimer(String second);

        /**
         * @param minute 总时长（mm:ss）
         */
        void endTimer(String minute);
    }
}
