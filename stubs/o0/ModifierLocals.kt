/*
 * Stands in for ui's modifier-local names as the Java owner views use them: `h_2` a provided
 * local's key (built from its default factory), `i_2` a map holding one local whose value sits in
 * the state `d`, `e_2` a node that provides locals through `l()`.
 */
package o0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A modifier-local key with its default value factory. */
class h_2(@JvmField val defaultFactory: () -> Any?)

/** A map with the single local [key]; its current value is [d]. */
class i_2(@JvmField val key: h_2) : a.b_2() {
    @JvmField
    val d: MutableState<Any?> = mutableStateOf(null)

    /** The value for [local]: the held one for this map's key, else the local's default. */
    operator fun get(local: h_2): Any? = if (local === key) d.value else local.defaultFactory()
}

/** A node that provides modifier locals. */
interface e_2 {
    fun l(): a.b_2
}
