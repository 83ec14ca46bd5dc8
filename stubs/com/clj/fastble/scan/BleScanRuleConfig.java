// Stand-in for the FastBle fork (not served by the registry): what a scan keeps (names, MAC, service UUIDs) and how
// long it runs. setServiceUuidArr is the fork's: a device is kept when it advertises any of the given UUIDs.
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    private UUID[] serviceUuidArr;
    private String[] deviceNames;
    private boolean fuzzy;
    private String deviceMac;
    private boolean autoConnect;
    private long scanTimeOut = 10000;

    public UUID[] getServiceUuidArr() {
        return serviceUuidArr;
    }

    public String[] getDeviceNames() {
        return deviceNames;
    }

    public boolean isFuzzy() {
        return fuzzy;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuidArr(UUID[] uuids) {
            config.serviceUuidArr = uuids;
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            config.deviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            config.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
