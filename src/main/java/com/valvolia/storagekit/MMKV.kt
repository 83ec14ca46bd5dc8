/*
 * Starts MMKV in a chosen directory and reports the root directory it uses.
 */
package com.valvolia.storagekit

import android.content.Context
import com.tencent.mmkv.MMKV

fun initMMKV(context: Context, mmkvPath: String){
    MMKV.initialize(context.applicationContext, mmkvPath)
}

fun getMMKVRootPath() = MMKV.getRootDir()
