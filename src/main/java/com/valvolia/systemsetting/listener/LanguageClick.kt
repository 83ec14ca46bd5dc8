/*
 * Four language-select callbacks plus confirm; none passes the chosen language as an argument.
 */
package com.valvolia.systemsetting.listener

interface LanguageClick {

    fun onConfirm()
    fun onSelectCh()
    fun onSelectEn()
    fun onSelectJa()
    fun onSelectRu()

}
