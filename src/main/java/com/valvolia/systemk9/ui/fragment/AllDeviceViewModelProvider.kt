/*
 * Implements the function type () -> ViewModel, so an instance can stand in for a factory lambda
 * and the Koin lookup runs only when it is called.
 */
package com.valvolia.systemk9.ui.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.valvolia.systemk9.viewmodel.AllDeviceFragmentVModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves the [AllDeviceFragmentVModel] for [owner] through Koin when invoked. */
class AllDeviceViewModelProvider(private val owner: LifecycleOwner, val qualifier: Qualifier?, val parameters: ParametersDefinition?) :
    () -> ViewModel {
    override fun invoke(): ViewModel {
        // A null qualifier or parameters value means Koin uses the unqualified definition with no
        // injected parameters.
        return owner.getViewModel(AllDeviceFragmentVModel::class, qualifier, parameters)
    }
}
