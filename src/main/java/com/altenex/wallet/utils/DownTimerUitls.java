package com.altenex.wallet.utils;

import android.os.CountDownTimer;

/**
 * 类名称：DownTimerUitls<p>
 * 类描述：自定义倒计时CountDownTimer工具类<p>
 */
public class DownTimerUitls extends CountDownTimer {
    private int countTime;
    private CountDownTimerListener countDownTimerListener;

    /**
     * 参数 millisInFuture 表示以秒为单位 倒计时的总数（内部乘以1000转为毫秒）
     * <p>
     * 例如 millisInFuture=60 表示60秒
     * <p>
     * 参数 countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
     * <p>
     * 例如: countDownInterval =1000 ; 表示每1000毫秒调用一次 onTick()
     */
    public DownTimerUitls(int millisInFuture, long countDownInterval) {
        // The first argument is in seconds and is scaled to milliseconds. An int seconds value up
        // to about 2.1 million fits before the multiplication overflows.
        super(millisInFuture * 1000, countDownInterval);
        countTime = millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Counts down by one per tick, so countTime matches the remaining seconds only when
        // countDownInterval is 1000.
        countTime--;
        // setListener must be called before start(), otherwise this call throws.
        countDownTimerListener.onTick(millisUntilFinished, countTime);
    }

    @Override
    public void onFinish() {
        // 如果计时器正常结束，则执行此代码
        countTime = 0;
        // countTime is reset to 0 before the listener is notified.
        countDownTimerListener.onFinish();
    }

    public void setListener(CountDownTimerListener countDownTimerListener){
        this.countDownTimerListener = countDownTimerListener;
    }

    public interface CountDownTimerListener {
        void onFinish();

        void onTick(long millisUntilFinished, int countTime);
    }
}
