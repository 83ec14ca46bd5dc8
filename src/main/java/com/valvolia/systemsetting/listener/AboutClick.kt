/*
 * Declares three argument-free callbacks that an implementer supplies for the about screen.
 */
package com.valvolia.systemsetting.listener

interface AboutClick {
    fun onRecommendToFriend()
    fun gotoOfficialWebsite()
    fun checkVersion()
}
