/*
 * Holds two observable strings, mainTile and subTitle, both starting empty for observers to read
 * or set.
 */
package com.valvolia.account.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.valvolia.zbase.arch.BaseViewModel

class TitleBarViewModel(context: Context) : BaseViewModel() {
    val mainTile = MutableLiveData("")
    val subTitle = MutableLiveData("")
}
