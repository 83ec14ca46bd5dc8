package com.valvolia.storagedb.bean.accountbean;

/**
 * The server's answer to an upgrade check: isForceUp / isUpgrade are "1" when an upgrade is forced /
 * offered.
 */
public class AppUpgradeCheckBackBean {
    private String isForceUp;
    private String isUpgrade;
    private String newVersion;
    private String newVersionDes;

    public String isForceUp() {
        return isForceUp;
    }

    public String isUpgrade() {
        return isUpgrade;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getNewVersionDes() {
        return newVersionDes;
    }
}
