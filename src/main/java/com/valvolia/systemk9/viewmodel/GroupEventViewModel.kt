package com.valvolia.systemk9.viewmodel

import android.content.Context

import com.valvolia.zbase.arch.BaseViewModel

/**
 * 分组事件
 */
class GroupEventViewModel(context: Context) : BaseViewModel() {
}
