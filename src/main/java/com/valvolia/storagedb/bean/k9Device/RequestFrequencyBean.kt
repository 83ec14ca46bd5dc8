/*
 * Carries a product's PID and VID with a country code; each defaults to empty.
 */
package com.valvolia.storagedb.bean.k9Device

class RequestFrequencyBean {
    var productPid: String = ""
    var productVid: String = ""
    var countryCode: String = ""
}
