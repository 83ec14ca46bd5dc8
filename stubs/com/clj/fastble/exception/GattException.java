// Stand-in for the FastBle fork (not served by the registry): see BleException; carries the GATT status.
package com.clj.fastble.exception;

public class GattException extends BleException {
    public GattException(int gattStatus) {
        super(ERROR_CODE_GATT, "Gatt Exception Occurred, status " + gattStatus);
    }
}
