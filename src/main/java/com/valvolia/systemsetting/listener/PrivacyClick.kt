/*
 * Two argument-free callbacks, one for the privacy policy and one for the user agreement.
 */
package com.valvolia.systemsetting.listener

interface PrivacyClick {

    fun onPrivacyPolicy()
    fun onUserAgreement()
}
