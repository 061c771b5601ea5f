/*
 * Picks a result for the scope cast from the input. Kind 0 keys on initialState.destination and
 * any other kind on targetState.destination. It returns the first non-null result of a chosen
 * lambda among the ComposeNavigator.Destination entries of
 * H3.f_2.S(key), or else a fallback. When e.c.value is true it uses o or p with fallback f,
 * otherwise m or n with fallback g.
 */
package u1

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator

class v(
    val e: ComposeNavigator,
    val f: (Any?) -> Any?,
    val g: (Any?) -> Any?,
    val d: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val fallback = g
        val visibleFallback = f
        val navigator = e
        when (this.d) {
            0 -> {
                val scope = o as AnimatedContentTransitionScope<NavBackStackEntry>
                val key = scope.initialState.destination as ComposeNavigator.Destination
                return if (navigator.c.value)
                    key.hierarchy.firstNotNullOfOrNull { (it as? ComposeNavigator.Destination)?.o?.invoke(scope) } ?: visibleFallback(scope)
                else
                    key.hierarchy.firstNotNullOfOrNull { (it as? ComposeNavigator.Destination)?.m?.invoke(scope) } ?: fallback(scope)
            }
            else -> {
                val scope = o as AnimatedContentTransitionScope<NavBackStackEntry>
                val key = scope.targetState.destination as ComposeNavigator.Destination
                return if (navigator.c.value)
                    key.hierarchy.firstNotNullOfOrNull { (it as? ComposeNavigator.Destination)?.p?.invoke(scope) } ?: visibleFallback(scope)
                else
                    key.hierarchy.firstNotNullOfOrNull { (it as? ComposeNavigator.Destination)?.n?.invoke(scope) } ?: fallback(scope)
            }
        }
    }
}
