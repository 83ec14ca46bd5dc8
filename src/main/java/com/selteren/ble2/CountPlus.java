package com.selteren.ble2;

/**
 * Result slot of SoakBle.writeDataNotCache: 0 written, 1 failed.
 */
public class CountPlus {
    public int ret;
}
