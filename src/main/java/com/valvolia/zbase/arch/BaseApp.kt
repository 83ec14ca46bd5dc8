package com.valvolia.zbase.arch

import com.valvolia.utilskit.Application

/**
 * Base of the app's Application: sets Application.context first thing in onCreate.
 */
open class BaseApp : Application()
