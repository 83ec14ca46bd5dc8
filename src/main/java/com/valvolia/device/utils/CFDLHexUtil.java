package com.valvolia.device.utils;

import com.valvolia.device.CFDLinkNativeJni;

/**
 * Hex text of packets for the logs.
 */
public class CFDLHexUtil {
    /**
     * Lower-case hex, spaced when isSeqx; null for a null or empty array.
     */
    public static String formatHexString(byte[] src, boolean isSeqx) {
        return CFDLinkNativeJni.formatHexString(src, isSeqx);
    }
}
