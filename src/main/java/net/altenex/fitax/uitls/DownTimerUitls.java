package net.altenex.fitax.uitls;

import android.os.CountDownTimer;

public class DownTimerUitls extends CountDownTimer {

    private int countTime;
    private CountDownTimerListener countDownTimerListener;
    /**
     * @param secondsInFuture   Length of the countdown in seconds.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public DownTimerUitls(int secondsInFuture, long countDownInterval) {
        // The argument is in seconds: 60 gives a 60,000 ms countdown.
        super(secondsInFuture * 1000, countDownInterval);
        countTime = secondsInFuture;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Counts down one per tick, so it matches the seconds left only when the interval is 1000
        // ms.
        countTime--;
        // setListener must be called before start, or the first tick throws.
        countDownTimerListener.onTick(millisUntilFinished, countTime);
    }

    @Override
    public void onFinish() {
        countTime = 0;
        countDownTimerListener.onFinish();
    }


    public interface CountDownTimerListener{
        void onTick(long millisUntilFinished, int countTime);
        void onFinish();
    }

    public void setListener(CountDownTimerListener countDownTimerListener){
        this.countDownTimerListener = countDownTimerListener;
    }
}
