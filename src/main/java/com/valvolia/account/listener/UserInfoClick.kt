/*
 * Callback contract for profile screen actions: security, editing, image, back and settings.
 */
package com.valvolia.account.listener

interface UserInfoClick {
    fun onAccountAndSafe()

    fun onEditInfo()

    fun onEditImage()

    fun onBack()

    fun onSetClick()
}
