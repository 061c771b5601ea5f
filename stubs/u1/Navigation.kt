/*
 * Stands in for minified navigation-compose names: `i_2` ComposeNavigator (c its isPop flag),
 * `h_2` ComposeNavigator.Destination (m, n, o, p its enter, exit, pop-enter and pop-exit
 * transition factories).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package u1

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

typealias i_2 = ComposeNavigator
typealias h_2 = ComposeNavigator.Destination

/** Whether the navigator is popping. */
val ComposeNavigator.c: MutableState<Boolean> get() = isPop

/** enterTransition. */
val ComposeNavigator.Destination.m: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? get() = enterTransition

/** exitTransition. */
val ComposeNavigator.Destination.n: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? get() = exitTransition

/** popEnterTransition. */
val ComposeNavigator.Destination.o: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? get() = popEnterTransition

/** popExitTransition. */
val ComposeNavigator.Destination.p: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? get() = popExitTransition
