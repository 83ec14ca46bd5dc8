package com.valvolia.systemsetting.base

import com.valvolia.systemsetting.viewmodel.SystemSettingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Registers SystemSettingViewModel with Koin as a view model built with no dependencies.
 */
internal val systemSettingViewModelModule = module {
    viewModel {
        SystemSettingViewModel()
    }
}
