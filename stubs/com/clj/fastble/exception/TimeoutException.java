// Stand-in for the FastBle fork (not served by the registry): see BleException.
package com.clj.fastble.exception;

public class TimeoutException extends BleException {
    public TimeoutException(String description) {
        super(ERROR_CODE_TIMEOUT, description);
    }
}
