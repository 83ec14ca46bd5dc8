/*
 * Declares an open, empty subclass of the AndroidX ViewModel that other view models can extend.
 */
package com.mitedex.commonres.viewmodel

import androidx.lifecycle.ViewModel

open class CommonViewModel : ViewModel()
