/*
 * Wraps a Koin view-model lookup as a zero-argument function: each invoke asks the stored
 * lifecycle owner for a DetailDeviceTxViewModel, passing the optional qualifier and parameters
 * through unchanged.
 */
package com.valvolia.systemk9.ui.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.valvolia.systemk9.viewmodel.DetailDeviceTxViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DetailDeviceTxViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The result is typed as the base ViewModel, so callers must cast to reach
     * DetailDeviceTxViewModel members.
     */
    override fun invoke(): ViewModel {
        return owner.getViewModel(DetailDeviceTxViewModel::class, qualifier, parameters)
    }

}
