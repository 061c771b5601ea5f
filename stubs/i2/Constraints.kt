/*
 * Stands in for a minified name in `i2`: `i_2.n(width, height)` packs fixed Constraints (as their
 * Long value).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package i2

import androidx.compose.ui.unit.Constraints

object i_2 {
    /** Constraints.fixed(width, height), packed. */
    @JvmStatic
    fun n(width: Int, height: Int): Long = Constraints.fixed(width, height).value
}
