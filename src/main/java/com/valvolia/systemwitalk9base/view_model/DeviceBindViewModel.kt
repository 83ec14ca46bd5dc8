/*
 * Keeps the pairing screen's state as LiveData, where four flags form a one-hot state. Each method
 * sets its own flag true and the other three false. None of the methods touch
 * haveLessDeviceToBind, bindAllSelect or the title and content strings.
 */
package com.valvolia.systemwitalk9base.view_model

import androidx.lifecycle.MutableLiveData
import com.valvolia.zbase.arch.BaseViewModel

class DeviceBindViewModel : BaseViewModel() {

    val selectBindDevice = MutableLiveData<Boolean>(true)//选择配对受控
    val bindingDevice = MutableLiveData<Boolean>(false)//正在配对受控
    val bindSuccess = MutableLiveData<Boolean>(false)//配对成功
    val bindFailed = MutableLiveData<Boolean>(false)//配对失败
    val haveLessDeviceToBind = MutableLiveData<Boolean>(false)//待匹配设备较少
    val bindStatusTittle = MutableLiveData<String>("")//配对状态标题
    val bindStatusContext = MutableLiveData<String>("")//配对状态内容
    val bindAllSelect = MutableLiveData<Boolean>(false)//全选

    /**
     * Each method shares its name with a field, and the call with parentheses selects the method.
     * The values are set synchronously through value, so callers must be on the main thread.
     */
    fun selectBindDevice(){
        selectBindDevice.value = true
        bindingDevice.value = false
        bindSuccess.value = false
        bindFailed.value = false
    }

    fun bindingDevice(){
        selectBindDevice.value = false
        bindingDevice.value = true
        bindSuccess.value = false
        bindFailed.value = false
    }

    fun bindSuccess(){
        selectBindDevice.value = false
        bindingDevice.value = false
        bindSuccess.value = true
        bindFailed.value = false
    }

    fun bindFailed(){
        selectBindDevice.value = false
        bindingDevice.value = false
        bindSuccess.value = false
        bindFailed.value = true
    }
}
