/*
 * Request body of an upgrade check. Every field starts as an empty string, not null.
 */
package com.valvolia.storagedb.bean.accountbean

/** languageType: "1" Chinese, "2" other. */
class AppUpgradeCheckBean {
    var appName: String = ""
    var appVersion: String = ""
    var systemName: String = ""
    var languageType: String = ""
}
