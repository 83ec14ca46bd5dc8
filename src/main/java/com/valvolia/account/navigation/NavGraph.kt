/*
 * Builds a Compose navigation host that starts at the LoginSys route. It passes its graph builder
 * to per-screen helper functions, which register destinations keyed by NavRoute paths.
 */
package com.valvolia.account.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

@Composable
fun NavGraph(
    navController: NavHostController
) {
    NavHost(
        navController = navController,
        startDestination = NavRoute.LoginSys.path
    ) {
        addLogin(navController,this)

        addRegister(navController,this)
    }
}

private fun addRegister(
    navController: NavHostController,
    navGraphBuilder: NavGraphBuilder
) {
    // Navigation reaches this destination only when the requested route string exactly matches
    // NavRoute.Register.path.
    navGraphBuilder.composable(route = NavRoute.Register.path) {

    }
}

private fun addLogin(
    navController:NavHostController,
    navGraphBuilder: NavGraphBuilder
){
}
