/*
 * Holds the guide's current page number for the dialog's data binding.
 */
package com.garneren.eco.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.valvolia.zbase.arch.BaseViewModel

class NewGuideViewModel (
    context: Context
) : BaseViewModel() {

    /**
     * Starts at page 1; the dialog sets it to 2 and 3.
     */
    var guideStep = MutableLiveData(1)

}
