package com.valvolia.device.bean;

/**
 * Group attribute (type 5): holds the children of its path.
 */
public class MenuAttribute extends DeviceAttribute {
}
