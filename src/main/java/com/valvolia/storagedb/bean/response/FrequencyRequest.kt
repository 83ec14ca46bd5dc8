/*
 * Data class holding nullable country code, language type and frequency number, each defaulting to
 * null.
 */
package com.valvolia.storagedb.bean.response

data class FrequencyRequest(
        var countryCode: String? = null,
        var languageType: String? = null,
        var frequencyNum: String? = null) {
}
