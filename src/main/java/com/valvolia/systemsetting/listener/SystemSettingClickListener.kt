/*
 * Four argument-free callbacks for the settings screen's entries; the interface carries no state.
 */
package com.valvolia.systemsetting.listener

interface SystemSettingClickListener {
    fun onLoginAccount()
    fun onSetLanguage()
    fun onSetAbout()
    fun onSetPrivacy()
}
