/*
 * Picks a result for the scope cast from the input. Kind 0 keys on initialState.destination and
 * any other kind on targetState.destination. It returns the first non-null result of a chosen
 * lambda among the ComposeNavigator.Destination entries of the key's hierarchy, or else a
 * fallback. While the navigator pops (its isPop, `c`) it uses o or p with popFallback,
 * otherwise m or n with fallback.
 */
package u1

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator

class v(
    val navigator: ComposeNavigator,
    val popFallback: (Any?) -> Any?,
    val fallback: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = o as AnimatedContentTransitionScope<NavBackStackEntry>
                val key = scope.initialState.destination as ComposeNavigator.Destination
                return if (navigator.c.value)
                    key.hierarchy.firstNotNullOfOrNull { (it as? ComposeNavigator.Destination)?.o?.invoke(scope) } ?: popFallback(scope)
                else
                    key.hierarchy.firstNotNullOfOrNull { (it as? ComposeNavigator.Destination)?.m?.invoke(scope) } ?: fallback(scope)
            }
            else -> {
                val scope = o as AnimatedContentTransitionScope<NavBackStackEntry>
                val key = scope.targetState.destination as ComposeNavigator.Destination
                return if (navigator.c.value)
                    key.hierarchy.firstNotNullOfOrNull { (it as? ComposeNavigator.Destination)?.p?.invoke(scope) } ?: popFallback(scope)
                else
                    key.hierarchy.firstNotNullOfOrNull { (it as? ComposeNavigator.Destination)?.n?.invoke(scope) } ?: fallback(scope)
            }
        }
    }
}
