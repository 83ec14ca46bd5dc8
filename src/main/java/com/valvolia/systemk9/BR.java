/*
 * Supplies the int keys that binding classes match against: setVariable compares a variable id
 * with them, and a field id equal to _all tells a binding that a contained binding changed as a
 * whole rather than in one property.
 */
package com.valvolia.systemk9;

/**
 * Integer ids for data-binding variable names, numbered consecutively from 0 in alphabetical order
 * of the name. Inserting a new name shifts every later value by one, so these values must not be
 * stored or compared across builds.
 */
public class BR {
    /**
     * Id 0 is reserved for _all, and the named variables start at 1.
     */
    public static final int _all = 0;

    /**
     * Names sort by their first differing letter, so aboutClick comes first at 1 and
     * accountAndSafeClick follows at 2.
     */
    public static final int aboutClick = 1;

    public static final int accountAndSafeClick = 2;

    public static final int allDeviceAdapterVModel = 3;

    public static final int allDeviceFragmentVM = 4;

    public static final int allDeviceListener = 5;

    public static final int blePermissionTypeViewModel = 6;

    public static final int colorViewClick = 7;

    public static final int controlAllDeviceClick = 8;

    public static final int detailDeviceRxClickListener = 9;

    /**
     * detailDeviceRxClickListener at 9 comes before detailDeviceRxViewModel at 10 because C sorts
     * before V after the shared prefix.
     */
    public static final int detailDeviceRxViewModel = 10;

    public static final int detailDeviceTxViewModel = 11;

    public static final int deviceChooseDialogListener = 12;

    public static final int deviceChooseListener = 13;

    public static final int editUserEvent = 14;

    public static final int event = 15;

    public static final int groupDeviceClick = 16;

    public static final int languageClick = 17;

    public static final int newGuideViewModel = 18;

    public static final int privacyClick = 19;

    public static final int privacyViewModel = 20;

    public static final int recordClick = 21;

    public static final int recordHeaderClick = 22;

    public static final int rxSettingListener = 23;

    public static final int scanFrequencyEvent = 24;

    public static final int systemBleConnectVModel = 25;

    public static final int systemGetLocationVModel = 26;

    public static final int systemRxSettingVM = 27;

    public static final int systemSettingClick = 28;

    public static final int systemTxSettingVM = 29;

    public static final int systemUpgradeInfoClick = 30;

    public static final int systemUpgradeInfoViewModel = 31;

    public static final int systemUpgradeViewModel = 32;

    public static final int timeCodeFragmentClick = 33;

    public static final int timeCodeSetListener = 34;

    public static final int timeCodeSetVModel = 35;

    public static final int titleBarEvent = 36;

    public static final int txSettingListener = 37;

    /**
     * userInfo, userInfoEvent and userInfoModel take 38, 39 and 40, since a name that is a prefix
     * of another sorts before it.
     */
    public static final int userInfo = 38;

    public static final int userInfoEvent = 39;

    public static final int userInfoModel = 40;

    /**
     * wireLessDeviceClick sorts last, so the ids run from 0 to 41 and the class holds 42 of them,
     * counting _all.
     */
    public static final int wireLessDeviceClick = 41;
}
