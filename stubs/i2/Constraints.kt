/*
 * Stands in for minified names in `i2`: `i_2.n(width, height)` packs fixed Constraints (as their
 * Long value), `g` is a lowered composable body `(Composer, Int)` as dialogs take their buttons.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package i2

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Constraints

typealias g = Function2<Composer, Int, Any?>

object i_2 {
    /** Constraints.fixed(width, height), packed. */
    @JvmStatic
    fun n(width: Int, height: Int): Long = Constraints.fixed(width, height).value
}
