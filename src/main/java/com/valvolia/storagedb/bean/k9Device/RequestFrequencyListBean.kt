package com.valvolia.storagedb.bean.k9Device

/**
 * Both fields default to empty strings rather than null.
 */
class RequestFrequencyListBean {
    var productFlag: String = ""   // 开发阶段传 KAC_DEV_VERSION，测试使用 KAC_TEST_VERSION，正式版 KAC_RELEASE_VERSION
    var countryCode: String = ""        // 国家编码
}
