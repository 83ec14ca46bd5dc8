/*
 * Holds user profile details as separate observable strings so each one can be watched or set on
 * its own; every field starts empty except gender.
 */
package com.valvolia.account.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.valvolia.zbase.arch.BaseViewModel

class UserViewModel(context: Context) : BaseViewModel() {
    val userName = MutableLiveData("")
    val userAccount = MutableLiveData("")
    val userImagePath = MutableLiveData("")
    val userFirstName = MutableLiveData("")
    val userLastName = MutableLiveData("")
    val userSex = MutableLiveData("")
    /**
     * gender starts as "1", not empty, unlike userSex above it.
     */
    val gender = MutableLiveData("1")
    val userProfession = MutableLiveData("")
    val userEmail = MutableLiveData("")
    val location = MutableLiveData("")
    val productBrand = MutableLiveData("")
    val productSer = MutableLiveData("")
}
