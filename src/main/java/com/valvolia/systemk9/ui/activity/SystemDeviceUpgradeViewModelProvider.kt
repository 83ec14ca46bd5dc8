package com.valvolia.systemk9.ui.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.valvolia.systemk9.viewmodel.SystemUpgradeViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [SystemUpgradeViewModel] through Koin for the given owner.
 *@param owner 所在Androidx Activity 或 Fragment
 *@param qualifier
 *@param function 传入参数
 */
class SystemDeviceUpgradeViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Koin's getViewModel returns the instance scoped to owner, so repeated calls from the same
     * Activity or Fragment get the same view model; function supplies parameters.
     */
    override fun invoke(): SystemUpgradeViewModel {
        return owner.getViewModel(SystemUpgradeViewModel::class, qualifier, function)
    }
}
