// Stand-in for the FastBle fork (not served by the registry): see BleException.
package com.clj.fastble.exception;

public class OtherException extends BleException {
    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
