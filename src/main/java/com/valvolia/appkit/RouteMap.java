/*
 * Holds the route path strings for the app's screens as public constants, grouped by first path
 * segment: /app, /account, /cfDevice, /systemsetting, /systemWiTalk9Base, /systemk9 and
 * /cfblinkme. The class has no state or behaviour; callers use these values wherever a screen is
 * looked up by path. Each field is a static final String set from a literal, so it is a
 * compile-time constant that Java inlines into every class that reads it. A changed value
 * therefore only takes effect in callers that are recompiled.
 */
package com.valvolia.appkit;

/**
 * Constant names do not follow one pattern, so go by each string value. Register_Activity2 points
 * to /app/RegisterActivity2 while Register_Activity points to /account/RegisterActivity, and
 * BleAppTest_Activity2 ends in BleAppTestActivity without the 2.
 */
public class RouteMap {
    /**
     * Routes under /app, the group that holds the main screen and the welcome screen.
     */
    public static final String AppMain = "/app/main";
    public static final String Welcome_Activity = "/app/WelcomeActivity";
    public static final String BleAppTest_Activity2 = "/app/BleAppTestActivity";
    public static final String Register_Activity2 = "/app/RegisterActivity2";

    /**
     * Account screens, each directly under /account with two segments.
     */
    public static final String Login_Activity = "/account/LoginActivity";
    public static final String Register_Activity = "/account/RegisterActivity";
    public static final String RemoveAccountAgreement_Activity = "/account/RemoveAccountAgreementActivity";
    public static final String AccountAndSafe_Activity = "/account/AccountAndSafeActivity";
    public static final String ChangePwdAndRemove_Activity = "/account/ChangePwdAndRemoveActivity";
    public static final String ChangeSuccess_Activity = "/account/ChangeSuccessActivity";
    public static final String GetVerifyCode_Activity = "/account/GetVerifyCodeActivity";
    public static final String InputPassword_Activity = "/account/InputPasswordActivity";
    public static final String UserEditInfo_Activity = "/account/UserEditInfoActivity";
    public static final String UserInfo_Activity = "/account/UserInfoActivity";

    /**
     * The only route in this group, and the only one in the class with four segments.
     */
    public static final String BleDeviceProvisioning_Activity= "/cfDevice/connect/BleDeviceProvisioningActivity";

    /**
     * Paths in this group have uneven depth: SystemSetting_Activity sits at
     * /systemsetting/SystemSettingActivity, while the other four sit one level deeper under
     * /systemsetting/activity/.
     */
    public static final String Language_Activity = "/systemsetting/activity/LanguageActivity";
    public static final String PrivacySet_Activity = "/systemsetting/activity/PrivacySetActivity";
    public static final String SystemSetting_Activity = "/systemsetting/SystemSettingActivity";
    public static final String About_Activity = "/systemsetting/activity/AboutActivity";
    public static final String WebPagePrivacy_Activity = "/systemsetting/activity/WebPagePrivacyActivity";

    /**
     * Every path in this block shares the /systemWiTalk9Base/activity/ prefix, followed by a
     * class-style name.
     */
    public static final String WITALK_9_BASE_DEVICE_SETTING_ACTIVITY = "/systemWiTalk9Base/activity/WiTalk9BaseSystemSettingActivity";
    public static final String WITALK_9_BASE_CONTROL_PLATFORM_ACTIVITY = "/systemWiTalk9Base/activity/WiTalk9BaseControlPlatformActivity";
    public static final String WITALK_9_BASE_DEVICE_MANAGER_ACTIVITY = "/systemWiTalk9Base/activity/WiTalk9BaseDeviceManagerActivity";
    public static final String WITALK_9_BASE_ADD_DEVICE_ACTIVITY = "/systemWiTalk9Base/activity/WiTalk9BaseAddDeviceActivity";
    public static final String WITALK_9_BASE_DELETE_EARPHONE_ACTIVITY = "/systemWiTalk9Base/activity/WiTalk9BaseDeleteEarphoneActivity";
    public static final String WITALK_9_BASE_ADD_EARPHONE_ACTIVITY = "/systemWiTalk9Base/activity/WiTalk9BaseDeviceSettingActivity";
    public static final String WITALK_9_BASE_EARPHONE_SETTING_ACTIVITY = "/systemWiTalk9Base/activity/WiTalk9BaseEarphoneSettingActivity";
    public static final String WITALK_9_BASE_COMMON_SETTING_ACTIVITY = "/systemWiTalk9Base/activity/WiTalk9BaseCommonSettingActivity";
    public static final String WITALK_9_BASE_GROUP_SETTING_ACTIVITY = "/systemWiTalk9Base/activity/WiTalk9BaseGroupSettingActivity";
    public static final String WITALK_9_BASE_EARPHONE_FIRMWARE_UPGRADE_INFO_ACTIVITY = "/systemWiTalk9Base/activity/WiTalk9BaseEarphoneFirmwareUpgradeActivity";
    public static final String WITALK_9_BASE_EARPHONE_FIRMWARE_UPGRADE_ACTIVITY = "/systemWiTalk9Base/activity/WiTalk9BaseEarphoneFirmwareUpgradeInfoActivity";
    public static final String WITALK_9_BASE_BASE_FIRMWARE_UPGRADE_INFO_ACTIVITY = "/systemWiTalk9Base/activity/WiTalk9BaseBaseFirmwareUpgradeInfoActivity";
    public static final String WITALK_9_BASE_BASE_FIRMWARE_UPGRADE_ACTIVITY = "/systemWiTalk9Base/activity/WiTalk9BaseBaseFirmwareUpgradeActivity";



    /**
     * The /systemk9 group uses two-segment paths with no activity subfolder.
     */
    public static final String BleTest_Activity2 = "/systemk9/BleTestActivity";
    public static final String CommonK9Setting_Activity = "/systemk9/CommonK9SettingActivity";
    public static final String FilterBands_Activity = "/systemk9/FilterBandsActivity";
    public static final String SystemDeviceUpgrade_Activity = "/systemk9/SystemDeviceUpgradeActivity";
    public static final String SystemUpgradeInfo_Activity = "/systemk9/SystemDeviceUpgradeInfoActivity";
    public static final String SystemRXDeviceDefault_Activity = "/systemk9/SystemDefaultRxDeviceActivity";
    public static final String SystemTCDeviceDefault_Activity = "/systemk9/SystemDefaultTcDeviceDefaultActivity";
    public static final String FrequencySelect_Activity = "/systemk9/FrequencySelectActivity";
    public static final String GetLocation_Activity = "/systemk9/GetLocationActivity";
    public static final String GroupDetail_Activity = "/systemk9/GroupDetailActivity";
    public static final String GroupDeviceManager_Activity = "/systemk9/GroupDeviceManagerActivity";
    public static final String GroupDeviceOperate_Activity = "/systemk9/GroupDeviceOperateActivity";
    public static final String OperationAll_Activity = "/systemk9/OperationAllActivity";
    public static final String RecordFileManager_Activity = "/systemk9/RecordFileManagerActivity";
    public static final String ScanFrequency_Activity = "/systemk9/ScanFrequencyActivity";
    public static final String ServiceAndHelp_Activity = "/systemk9/ServiceAndHelpActivity";
    public static final String SystemPlatform_Activity = "/systemk9/SystemPlatformActivity";
    public static final String SystemTXDeviceDefault_Activity = "/systemk9/SystemTxDeviceDefaultActivity";
    public static final String SystemTXSetting_Activity = "/systemk9/SystemTXSettingActivity";
    public static final String SystemTXRXDetail_Activity = "/systemk9/SystemTXRXDetailActivity";
    public static final String SystemTCSetting_Activity = "/systemk9/SystemTCSettingActivity";
    public static final String SystemRXSetting_Activity = "/systemk9/SystemRXSettingActivity";
    public static final String TxWithTCSetting_Activity = "/systemk9/TxWithTCSettingActivity";


    /**
     * This route has its own group, /cfblinkme, under an activity subfolder.
     */
    public static final String PictureClip_Activity = "/cfblinkme/activity/PictureClipActivity";


}
