/*
 * Common ViewModel parent; it adds nothing to the androidx ViewModel.
 */
package com.valvolia.zbase.arch

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
