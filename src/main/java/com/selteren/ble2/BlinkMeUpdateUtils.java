package com.selteren.ble2;

/**
 * State of a BlinkMe firmware transfer over SoakBle: whether one runs, whether it must stop (the link dropped), and
 * the last 3-byte ack the device sent for it.
 */
public class BlinkMeUpdateUtils {
    private static final BlinkMeUpdateUtils INSTANCE = new BlinkMeUpdateUtils();
    private volatile boolean startUpdate;
    private volatile boolean needUpdateTerminal;
    private volatile byte[] lastAck;

    public static BlinkMeUpdateUtils getInstance() {
        return INSTANCE;
    }

    public boolean isStartUpdate() {
        return startUpdate;
    }

    public void setNeedUpdateTerminal(boolean needUpdateTerminal) {
        this.needUpdateTerminal = needUpdateTerminal;
        if (needUpdateTerminal) startUpdate = false;
    }

    public void recBlinkMeAck(byte[] ack) {
        lastAck = ack;
    }
}
