/*
 * Top-level Compose Color constants used as a shared palette; JvmName pins the generated class to
 * ColorKt, so Java callers write ColorKt.getWhite() and similar.
 */
@file:JvmName("ColorKt")

package com.mitedex.commonres.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each literal is packed as 0xAARRGGBB, and the leading FF alpha byte makes every color in this
 * file fully opaque.
 */
val Purple40 = Color(0xFF6650A4)

val PurpleGrey40 = Color(0xFF625B71)

val Pink40 = Color(0xFF7D5260)

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)


val MainTxt = Color(0xFF26262A)


val  bgYellow = Color(0xFFF3C543)
val  textYellowLight = Color(0xFFF1C443)
val  textYellow = Color(0xFFF5C744)
val  orangeF6 = Color(0xFFFF6B00)
val  orangeC6 = Color(0xFFC65605)



val white = Color(0xFFFFFFFF)
val textWhite = Color(0xFFD0CFCD)
val textGray98 = Color(0xFF989792)
val textBlack2C = Color(0xFF2C2C28)
val textDark = Color(0xFF3D3D3A)

val bg_gray_main=Color(0xFF191916)
val bg_gray_main_20=Color(0xFF202020)
val bg_edit_round=Color(0xFF1F1F1A)
/**
 * In bg_gray_4c through bg_gray_88 the suffix equals the repeated RGB byte, e.g. 0x4C4C4C.
 */
val bg_gray_4c=Color(0xFF4C4C4C)
val bg_gray_42=Color(0xFF424242)
val bg_gray_4D=Color(0xFF4D4D4D)
val bg_gray_73=Color(0xFF737373)
val bg_gray_88=Color(0xFF888888)
val red=Color(0xFFFF0000)
val bg_item=Color(0xFF2C2C2C)
