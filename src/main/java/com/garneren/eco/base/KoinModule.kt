/*
 * Declares Koin modules that tell the container how to build each view model, all but two from
 * MainApp.appContext. Each viewModel block is a factory that runs when a view model is requested,
 * and the result is kept in the requester's ViewModelStore. So the context is read at that moment,
 * not when the module is built. Both modules are gathered into one list.
 */
package com.garneren.eco.base

import com.valvolia.account.viewmodel.TitleBarViewModel
import com.valvolia.account.viewmodel.UserViewModel
import com.valvolia.cfdevice.viewmodel.SystemBleConnectVM
import com.valvolia.systemk9.viewmodel.AllDeviceAdapterVModel
import com.valvolia.systemk9.viewmodel.AllDeviceFragmentVModel
import com.valvolia.systemk9.viewmodel.DetailDeviceRxViewModel
import com.valvolia.systemk9.viewmodel.DetailDeviceTxViewModel
import com.valvolia.systemk9.viewmodel.RecordDeviceViewModel
import com.valvolia.systemk9.viewmodel.SystemGetLocationVM
import com.valvolia.systemk9.viewmodel.SystemRxSettingVModel
import com.valvolia.systemk9.viewmodel.SystemTxSettingVModel
import com.valvolia.systemk9.viewmodel.SystemUpgradeInfoViewModel
import com.valvolia.systemk9.viewmodel.SystemUpgradeViewModel
import com.valvolia.systemk9.viewmodel.TimeCodeSettingVModel
import com.garneren.eco.viewmodel.NewGuideViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel {
        // The !! throws NullPointerException if the context is still null when this view model is
        // first requested.
        UserViewModel(MainApp.appContext!!)
    }
    viewModel {
        TitleBarViewModel(MainApp.appContext!!)
    }
    viewModel {
        // Passed without the non-null assertion, so a null context reaches the constructor instead
        // of failing here.
        SystemBleConnectVM(MainApp.appContext)
    }
    viewModel {
        RecordDeviceViewModel(MainApp.appContext)
    }
    viewModel {
        DetailDeviceRxViewModel(MainApp.appContext)
    }
    viewModel {
        DetailDeviceTxViewModel(MainApp.appContext)
    }
    viewModel {
        AllDeviceFragmentVModel(MainApp.appContext)
    }
    viewModel {
        AllDeviceAdapterVModel(MainApp.appContext)
    }
    viewModel {
        SystemTxSettingVModel(MainApp.appContext)
    }
    viewModel {
        NewGuideViewModel(MainApp.appContext!!)
    }
    viewModel {
        // Built with no arguments, so it does not depend on the context being set.
        SystemUpgradeInfoViewModel()
    }
    viewModel {
        SystemRxSettingVModel(MainApp.appContext)
    }
    viewModel {
        TimeCodeSettingVModel(MainApp.appContext)
    }
    viewModel {
        SystemUpgradeViewModel()

    }
    viewModel {
        SystemGetLocationVM(MainApp.appContext)

    }
}


/**
 * Holds no definitions, so it adds nothing to the container.
 */
val modelModule = module {

}

val Module = listOf(viewModelModule, modelModule)
