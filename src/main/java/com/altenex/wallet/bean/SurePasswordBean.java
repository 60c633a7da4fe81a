package com.altenex.wallet.bean;

/**
 * Data of the pay-password check. On a lock-out answer (code 1009) it says how many wrong tries
 * were allowed and for how many minutes the password is locked.
 */
public class SurePasswordBean {

    /**
     * 0 until set. It is only meaningful on a lock-out answer (code 1009).
     */
    private int count;
    private int minute;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
