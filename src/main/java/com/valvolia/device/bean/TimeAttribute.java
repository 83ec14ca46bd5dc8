package com.valvolia.device.bean;

/**
 * Time attribute (type 4): value in seconds.
 */
public class TimeAttribute extends DeviceAttribute {
}
