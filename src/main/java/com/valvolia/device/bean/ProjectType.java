package com.valvolia.device.bean;

/**
 * des : 工程
 */
public enum ProjectType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    MITEDEX,
    /**
     * 中心工程
     */
    BOYA_CENTRAL,
    MITEDEX_SYSTEM
}
