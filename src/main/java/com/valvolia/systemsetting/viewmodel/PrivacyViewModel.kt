/*
 * Two observable flags, both starting false; a plain class, not a lifecycle ViewModel.
 */
package com.valvolia.systemsetting.viewmodel

import androidx.lifecycle.MutableLiveData

class PrivacyViewModel {

    var privacyPermission: MutableLiveData<Boolean> = MutableLiveData(false)
    var userAgreement: MutableLiveData<Boolean> = MutableLiveData(false)

}
