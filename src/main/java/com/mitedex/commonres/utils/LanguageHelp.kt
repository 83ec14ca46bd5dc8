/*
 * Switches the app's language by setting both the JVM default locale and the locale in the shared
 * application context's resource configuration.
 */
package com.mitedex.commonres.utils

import com.valvolia.utilskit.Application
import java.util.Locale

object LanguageHelp {

    fun changeLanguage(language:String){
        val resources = Application.context.getResources()
        val config = resources.getConfiguration()
        //应用用户选择语言
        config.setLocale(Locale(language))
        Locale.setDefault(Locale(language))
        Application.context.getResources().updateConfiguration(config,resources.getDisplayMetrics())
    }
}
