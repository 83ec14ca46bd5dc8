package com.valvolia.device.bean;

/**
 * Custom (non-attribute-tree) messages reported to the status listeners: the BlinkMe RX settings, by the native
 * attribute type 1..10 in this order, and the GLink RX time code setting.
 */
public enum CustomMsgId {
    RXUCGAIN, RXUCCHANNELMODE, RXUCMUTEMODE, RXUCPHONESPEAKER, RXUCTX1RECORDINFO, RXUCTX2RECORDINFO,
    RXUCTX1SBINFO, RXUCTX2SBINFO, RXUCGROUPSET, RXUCBINDINFO, GLINKRXTIMECODESETTING
}
