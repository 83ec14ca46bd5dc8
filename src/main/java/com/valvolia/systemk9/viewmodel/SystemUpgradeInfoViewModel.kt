/*
 * Holds observable state for an upgrade info screen: the master device's alias, version text and
 * serial number, an update flag for the master and one for all, a title, and the master's
 * connection state, which starts true.
 */
package com.valvolia.systemk9.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valvolia.zbase.arch.BaseViewModel

class SystemUpgradeInfoViewModel : BaseViewModel() {
    val deviceAliasNameMaster: MutableLiveData<String> = MutableLiveData("RX")
    val deviceVisionMaster: MutableLiveData<String> = MutableLiveData("V1.02")
    val deviceSNMaster: MutableLiveData<String> = MutableLiveData("")
    val needUpdateMaster: MutableLiveData<Boolean> = MutableLiveData(false)

    val needUpdateAll: MutableLiveData<Boolean> = MutableLiveData(false)

    val titleName: MutableLiveData<String> = MutableLiveData("")

    val isMasterConnect: MutableLiveData<Boolean> = MutableLiveData(true)



}
