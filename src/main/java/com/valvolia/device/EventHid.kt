/*
 * Kinds of device events: connection, disconnection, system info and version reports.
 */
package com.valvolia.device

enum class EventHid {
    /**
     * 设备已连接
     */
    OnConnection,
    /**
     * 设备已断开连接
     */
    OnDisConnection,
    /**
     * 获取到系统信息
     */
    OnSysInfo,
    /**
     * 设备版本号
     */
    OnCallDeviceVersion
}
