/*
 * Open application class whose onCreate only defers to BaseApp.
 */
package com.valvolia.account.base

import com.valvolia.zbase.arch.BaseApp

open class AccountApp : BaseApp() {

    override fun onCreate() {
        super.onCreate()
    }
}
