package com.valvolia.device.bean;

/**
 * Check box attribute (type 2): value 1 is on.
 */
public class CheckBoxAttribute extends DeviceAttribute {
}
