/*
 * Picks a result for the scope cast from the input. Kind 0 keys on c().e and any other kind on
 * b().e. It returns the first non-null result of a chosen lambda among the h_2 entries of
 * H3.f_2.S(key), or else a fallback. When e.c.value is true it uses o or p with fallback f,
 * otherwise m or n with fallback g.
 */
package u1

import androidx.navigation.NavDestination.Companion.hierarchy
import r.l_2
import r.b
import r.c
import t1.e

class v(
    val e: i_2,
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
                val scope = o as l_2<t1.h_2>
                val key = scope.c().e as h_2
                return if (navigator.c.value)
                    key.hierarchy.firstNotNullOfOrNull { (it as? h_2)?.o?.invoke(scope) } ?: visibleFallback(scope)
                else
                    key.hierarchy.firstNotNullOfOrNull { (it as? h_2)?.m?.invoke(scope) } ?: fallback(scope)
            }
            else -> {
                val scope = o as l_2<t1.h_2>
                val key = scope.b().e as h_2
                return if (navigator.c.value)
                    key.hierarchy.firstNotNullOfOrNull { (it as? h_2)?.p?.invoke(scope) } ?: visibleFallback(scope)
                else
                    key.hierarchy.firstNotNullOfOrNull { (it as? h_2)?.n?.invoke(scope) } ?: fallback(scope)
            }
        }
    }
}
