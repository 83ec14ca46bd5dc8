/*
 * Settings-screen LiveData seeded with fixed initial values; the logout-visibility flag starts
 * false.
 */
package com.valvolia.systemsetting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valvolia.zbase.arch.BaseViewModel

class SystemSettingViewModel : BaseViewModel() {

    val titleText = MutableLiveData("设置")

    val cacheNumb = MutableLiveData("444MB")

    val loginOutVisibility = MutableLiveData(false)




}
