/*
 * Wraps a Koin view model lookup as a function, so callers can get a RecordDeviceViewModel for an
 * activity with an optional qualifier and parameter supplier.
 */
package com.valvolia.systemk9.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel

import com.valvolia.systemk9.viewmodel.RecordDeviceViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SystemMainViewModelProvider(
    private val owner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The return type is narrowed from ViewModel, so callers can use the result without a cast.
     */
    override fun invoke(): RecordDeviceViewModel {
        return owner.getViewModel<RecordDeviceViewModel>(qualifier = qualifier, parameters = function)
    }
}
