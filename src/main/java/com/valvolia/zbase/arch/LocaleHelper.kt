package com.valvolia.zbase.arch

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {
    /** A context whose resources speak lang ("zh" Simplified Chinese, else the language code). */
    fun setLocale(context: Context, lang: String): Context {
        val locale = if (lang == "zh") Locale.SIMPLIFIED_CHINESE else Locale(lang)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
