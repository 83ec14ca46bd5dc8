// Host side of libcfdlink (the native CFDLink engine, which this host can't load): Robolectric instruments
// CFDLinkNativeJni for this shadow, so its System.loadLibrary("cfdlink") is skipped and the native methods the jobs
// use run in the engine's stand-in, CFDLinkEngine. Natives not listed here do nothing and return 0/null.
package com.valvolia.device;

import com.valvolia.device.standin.CFDLinkEngine;
import com.valvolia.device.standin.CFDLinkFrame;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CFDLinkNativeJni.class)
public class ShadowCFDLinkNativeJni {
    @Implementation
    protected static void initPlatform() {
        CFDLinkEngine.initPlatform();
    }

    @Implementation
    protected static int addCFDLinkDeviceNode() {
        // Returns the int from CFDLinkEngine.addNode. The node calls below, delCFDLinkDeviceNode
        // and parseCFDLink, take such an int as nodeAddr.
        return CFDLinkEngine.addNode();
    }

    @Implementation
    protected static void delCFDLinkDeviceNode(int nodeAddr) {
        CFDLinkEngine.deleteNode(nodeAddr);
    }

    @Implementation
    protected static void destroyConnect() {
        CFDLinkEngine.destroyConnect();
    }

    @Implementation
    protected static void parseCFDLink(byte[] buf, int nodeAddr) {
        CFDLinkEngine.parse(buf, nodeAddr);
    }

    @Implementation
    protected static void setBleConnectType_n(int port) {
        // BLE and HID/MFi differ only in the flag passed to setConnectType: true here, false in
        // setHidMFiConnectType_n.
        CFDLinkEngine.setConnectType(port, true);
    }

    @Implementation
    protected static void setHidMFiConnectType_n(int port) {
        CFDLinkEngine.setConnectType(port, false);
    }

    @Implementation
    protected static int calculateHeartbeatLong_n(int code) {
        return CFDLinkEngine.heartbeatMillis(code);
    }

    @Implementation
    protected static int isShowOrHide(int flags) {
        // The three flag readers share CFDLinkEngine.bit, with show/hide at position 0 and
        // read-only at position 1. For flags 0b10, show/hide reads bit 0 and read-only reads bit
        // 1.
        return CFDLinkEngine.bit(flags, 0);
    }

    @Implementation
    protected static int isReadOnly(int flags) {
        return CFDLinkEngine.bit(flags, 1);
    }

    @Implementation
    protected static int getIntBitByPosition(int flags, int position) {
        return CFDLinkEngine.bit(flags, position);
    }

    @Implementation
    protected static String formatSpace(String str) {
        return CFDLinkEngine.formatSpace(str);
    }

    @Implementation
    protected static void requestDeviceDescriben(int vid, int pid, int chId) {
        // The read requests from here on carry no payload, only the request type plus vid, pid and
        // chId.
        CFDLinkEngine.request(CFDLinkFrame.REQ_DESCRIBE, vid, pid, chId, null);
    }

    @Implementation
    protected static void getDeviceAttrLanguageEntry_n(int vid, int pid, int chId) {
        CFDLinkEngine.request(CFDLinkFrame.REQ_LANGUAGE_ENTRY, vid, pid, chId, null);
    }

    @Implementation
    protected static void createDeviceNameMsgPacketn(int vid, int pid, int chId) {
        CFDLinkEngine.request(CFDLinkFrame.REQ_NAME, vid, pid, chId, null);
    }

    @Implementation
    protected static void createDeviceSysVerMsgPacketn(int vid, int pid, int chId) {
        CFDLinkEngine.request(CFDLinkFrame.REQ_VERSION, vid, pid, chId, null);
    }

    @Implementation
    protected static void readCFDLDevSnCode(int vid, int pid, int chId) {
        CFDLinkEngine.request(CFDLinkFrame.REQ_SN, vid, pid, chId, null);
    }

    @Implementation
    protected static void getDeviceAliasName_n(int vid, int pid, int chId) {
        CFDLinkEngine.request(CFDLinkFrame.REQ_ALIAS, vid, pid, chId, null);
    }

    @Implementation
    protected static void setDeviceAliasName_n(int vid, int pid, int chId, String alias, String encoding) {
        // Both alias setters send the same SET_ALIAS request, with the alias turned into a byte
        // payload by CFDLinkEngine.text.
        CFDLinkEngine.request(CFDLinkFrame.SET_ALIAS, vid, pid, chId, CFDLinkEngine.text(alias));
    }

    @Implementation
    protected static void setDeviceAliasNameCh(int vid, int pid, int chId, String alias) {
        CFDLinkEngine.request(CFDLinkFrame.SET_ALIAS, vid, pid, chId, CFDLinkEngine.text(alias));
    }

    @Implementation
    protected static void BOYAMicAttributeSubscribe(int vid, int pid, int chId) {
        CFDLinkEngine.request(CFDLinkFrame.SUBSCRIBE, vid, pid, chId, null);
    }

    @Implementation
    protected static void getBOYAMicAllValue(int vid, int pid, int chId) {
        CFDLinkEngine.request(CFDLinkFrame.GET_ALL_VALUES, vid, pid, chId, null);
    }

    @Implementation
    protected static void getBOYAMicSingleValue(int vid, int pid, int chId, int attrName) {
        // The attribute id is cut to its low byte, so 300 is sent as 44, and that single byte is
        // the whole payload.
        CFDLinkEngine.request(CFDLinkFrame.GET_VALUE, vid, pid, chId, new byte[]{(byte) attrName});
    }

    @Implementation
    protected static void setBOYAMicSingleValue(int vid, int pid, int chId, int attrName, int dat) {
        // The payload is two bytes, attribute then value, each cut to its low byte the same way.
        CFDLinkEngine.request(CFDLinkFrame.SET_VALUE, vid, pid, chId, new byte[]{(byte) attrName, (byte) dat});
    }

    @Implementation
    protected static void setBOYAMicByteArrValue(int vid, int pid, int chId, int attrName, byte[] dat) {
        // Here the attribute byte is followed by the whole dat array.
        CFDLinkEngine.request(CFDLinkFrame.SET_VALUE, vid, pid, chId, CFDLinkFrame.concat(new byte[]{(byte) attrName}, dat));
    }

    @Implementation
    protected static void sendPrivateMsgPacket(int vid, int pid, int chId, int type, byte[][] data) {
        // CFDLinkFrame.concat joins the row arrays end to end and the result goes through the
        // one-dimensional form; a null array stays null.
        sendPrivateMsgPacketOneDimensionalArray(vid, pid, chId, type, data == null ? null : CFDLinkFrame.concat(data));
    }

    @Implementation
    protected static void sendPrivateMsgPacketOneDimensionalArray(int vid, int pid, int chId, int type, byte[] data) {
        // The type goes first as two bytes, low byte first, so 258 becomes 2 then 1, and the data
        // follows.
        CFDLinkEngine.request(CFDLinkFrame.PRIVATE, vid, pid, chId,
                CFDLinkFrame.concat(new byte[]{(byte) type, (byte) (type >> 8)}, data));
    }
}
