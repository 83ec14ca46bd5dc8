/*
 * Sealed set of route paths for navigation. withArgs builds concrete routes, and withArgsFormat
 * builds the matching placeholder patterns.
 */
package com.valvolia.account.navigation

sealed class NavRoute(
    val path: String
) {
    object LoginSys : NavRoute("LoginSystem")
    object Register : NavRoute("RegisterSystem")

    /**
     * Example: Register.withArgs("a", "b") gives "RegisterSystem/a/b", while withArgsFormat gives
     * "RegisterSystem/{a}/{b}". With no arguments, both return the path alone.
     */
    fun withArgs(vararg args: String): String {
        return buildString {
            append(path)
            args.forEach { arg ->
                append("/$arg")
            }
        }
    }

    fun withArgsFormat(vararg args: String): String {
        return buildString {
            append(path)
            args.forEach { arg ->
                append("/{$arg}")
            }
        }
    }
}
