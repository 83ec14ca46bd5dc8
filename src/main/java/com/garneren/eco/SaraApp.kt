/*
 * Declares SaraApp with an empty body, so all its behaviour comes from MainApp.
 */
package com.garneren.eco

import com.garneren.eco.base.MainApp

class SaraApp : MainApp()
