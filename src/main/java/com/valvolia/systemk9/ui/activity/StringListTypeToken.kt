package com.valvolia.systemk9.ui.activity

import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps List<String> available at runtime for Gson deserialisation.
 */
class StringListTypeToken : TypeToken<List<String>>()
