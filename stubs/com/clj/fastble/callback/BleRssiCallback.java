// Stand-in for the FastBle fork (not served by the registry): a signal strength read.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleRssiCallback {
    public abstract void onRssiFailure(BleException exception);

    public abstract void onRssiSuccess(int rssi);
}
