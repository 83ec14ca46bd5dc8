// Stand-in for the FastBle fork (not served by the registry): scanner states.
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE, STATE_SCANNING
}
