/*
 * Callback contract for editing profile fields and the profile image.
 */
package com.valvolia.account.listener

interface EditUserInfoClick {
    fun setSex()

    fun setCity()

    fun setProfession()

    fun setProductSer()

    fun setProductBrand()

    fun onEditImage()
}
