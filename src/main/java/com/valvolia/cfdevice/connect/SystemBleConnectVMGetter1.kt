/*
 * Resolves a SystemBleConnectVM through Koin's getViewModel for the given lifecycle owner when
 * invoked, passing the optional qualifier and parameter supplier through unchanged, so the lookup
 * is deferred until a caller needs the view model.
 */
package com.valvolia.cfdevice.connect

import androidx.lifecycle.LifecycleOwner
import com.valvolia.cfdevice.viewmodel.SystemBleConnectVM
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SystemBleConnectVMGetter1(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<SystemBleConnectVM> {
    override fun invoke(): SystemBleConnectVM {
        return owner.getViewModel(
            SystemBleConnectVM::class, qualifier, parameters
        )
    }
}
