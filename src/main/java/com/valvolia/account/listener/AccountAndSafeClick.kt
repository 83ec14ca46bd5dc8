/*
 * Callback contract for the password change, account deletion and logout actions.
 */
package com.valvolia.account.listener

interface AccountAndSafeClick {
    fun onChangedPassword()

    fun onDeleteAccount()

    fun onLoginOut()

}
