/*
 * Holds one observable flag, isGetVerifyCode, which starts as true.
 */
package com.valvolia.account.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valvolia.zbase.arch.BaseViewModel

class RegisterViewModel : BaseViewModel() {
    val isGetVerifyCode = MutableLiveData(true)
}
