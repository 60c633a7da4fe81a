package com.altenex.wallet.eventbus;

/**
 * EventBus message of the wallet; receivers tell events apart by {@link #getType()}, one of the
 * codes in {@link WalletEventType}.
 */
public class WalletEvent {

    private int type;

    /**
     * Leaves type at 0 until setType is called.
     */
    public WalletEvent() {
    }

    public WalletEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
