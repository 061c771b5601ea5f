/* Stands in for Compose ui-unit's `sp` builders under a minified holder: G(Int) and F(Double) are `Int.sp` and `Double.sp`, packed as Java sees a TextUnit. */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package c2

import androidx.compose.ui.unit.sp

object h_2 {
    @JvmStatic
    fun G(value: Int): Long = value.sp.packedValue

    @JvmStatic
    fun F(value: Double): Long = value.sp.packedValue
}
