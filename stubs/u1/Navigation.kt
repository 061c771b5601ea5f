/*
 * Stands in for minified navigation-compose members: ComposeNavigator's isPop flag (c) and
 * ComposeNavigator.Destination's enter, exit, pop-enter and pop-exit transition factories
 * (m, n, o, p).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package u1

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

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
