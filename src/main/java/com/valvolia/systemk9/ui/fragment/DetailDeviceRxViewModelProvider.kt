/*
 * Acts as a function that returns a DetailDeviceRxViewModel: each invoke asks Koin for that view
 * model from the given owner, passing on the optional qualifier and the optional lazy parameter
 * supplier unchanged.
 */
package com.valvolia.systemk9.ui.fragment

import androidx.lifecycle.LifecycleOwner

import com.valvolia.systemk9.viewmodel.DetailDeviceRxViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DetailDeviceRxViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DetailDeviceRxViewModel {
    override fun invoke(): DetailDeviceRxViewModel
    {
        return owner.getViewModel(DetailDeviceRxViewModel::class, qualifier, parameters)
    }
}
