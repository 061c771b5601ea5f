/*
 * Stands in for ui's modifier-local names as the Java owner views use them: `h_2` a provided
 * local's key (the library's, made by modifierLocalOf from its default factory), `i_2` the
 * library's map holding that one local, whose value state is `d`, `e_2` a
 * ModifierLocalModifierNode whose provided values are the map that `l()` gives.
 */
package o0

import androidx.compose.runtime.MutableState
import androidx.compose.ui.modifier.ModifierLocalMap
import androidx.compose.ui.modifier.ModifierLocalModifierNode
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalMapOf
import androidx.compose.ui.modifier.modifierLocalOf

class h_2(defaultFactory: () -> Any?) {
    @JvmField
    val local: ProvidableModifierLocal<Any?> = modifierLocalOf(defaultFactory)
}

class i_2(key: h_2) : a.b_2() {
    @JvmField
    val map: ModifierLocalMap = modifierLocalMapOf(key.local)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val d: MutableState<Any?> =
        map.javaClass.getDeclaredField("value\$delegate").apply { isAccessible = true }.get(map) as MutableState<Any?>
}

interface e_2 : ModifierLocalModifierNode {
    fun l(): a.b_2

    override val providedValues: ModifierLocalMap
        get() = (l() as i_2).map
}
