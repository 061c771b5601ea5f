/*
 * Stands in for minified navigation names: `A_2` NavHostController (i navigate(route) { … }), `h_2` NavBackStackEntry (e its
 * destination), `E_2` NavOptionsBuilder (a popUpTo(route) { … }, b launchSingleTop), `I_2`
 * PopUpToBuilder (a inclusive).
 */
package t1

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

typealias A_2 = NavHostController
typealias h_2 = NavBackStackEntry
typealias E_2 = NavOptionsBuilder
typealias I_2 = PopUpToBuilder

/** destination. */
val NavBackStackEntry.e: NavDestination get() = destination

/** popUpTo(route, popUpToBuilder). */
fun NavOptionsBuilder.a(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit) = popUpTo(route, popUpToBuilder)

/** launchSingleTop. */
var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) {
        launchSingleTop = value
    }

/** inclusive. */
var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) {
        inclusive = value
    }

/** navigate(route, builder). */
fun NavController.i(route: String, builder: NavOptionsBuilder.() -> Unit) = navigate(route, builder)
