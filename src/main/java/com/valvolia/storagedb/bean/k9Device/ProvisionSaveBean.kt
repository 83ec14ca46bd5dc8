/*
 * Pairs a consumer name with backup text; both default to empty strings.
 */
package com.valvolia.storagedb.bean.k9Device

class ProvisionSaveBean {
    var consumerName: String = ""
    var backup: String = ""
}
