// Stand-in for the K9 native library's Java face (class and library absent from the tree): the one call the app
// makes, the check code of a firmware image or a slice of it, sent to the K9 device which checks it the same way.
// Here it is the standard CRC-32 (IEEE 802.3) of the bytes.
package com.k9.devicenative;

import java.util.zip.CRC32;

public class K9NativeJni {
    public static int checkFileCRC(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data, 0, data.length);
        return (int) crc.getValue();
    }
}
