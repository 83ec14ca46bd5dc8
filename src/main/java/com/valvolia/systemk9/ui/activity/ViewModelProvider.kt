/*
 * Resolves SystemTxSettingVModel for the owner through Koin with the optional qualifier and
 * parameters. The result is typed as plain ViewModel, so callers cast it to reach its members.
 */
package com.valvolia.systemk9.ui.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.valvolia.systemk9.viewmodel.SystemTxSettingVModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel = owner.getViewModel(
        SystemTxSettingVModel::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
