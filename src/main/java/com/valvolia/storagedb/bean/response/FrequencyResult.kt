/*
 * Data class pairing a nullable frequency number with its name, compared by value.
 */
package com.valvolia.storagedb.bean.response

data class FrequencyResult(var frequencyNum: String? = null,
                           var frequencyName: String? = null) {
}
