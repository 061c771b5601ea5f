/*
 * Stands in for androidx.compose.ui.unit names on packed values: J0.a_2 = Constraints
 * (d = hasBoundedWidth, g = maxHeight, h = maxWidth, j = minWidth), J0.e_2 = Dp (a = equals),
 * J0.n_2 = TextUnit (b = raw unit type, c = value), J0.o_2 = TextUnitType (a = equals),
 * J0.l_2 = LayoutDirection.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package J0

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

typealias l_2 = LayoutDirection

object a_2 {
    @JvmStatic fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth
    @JvmStatic fun g(constraints: Long): Int = Constraints(constraints).maxHeight
    @JvmStatic fun h(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun j(constraints: Long): Int = Constraints(constraints).minWidth
}

object e_2 {
    /** Dp equality on the raw floats. */
    @JvmStatic fun a(first: Float, second: Float): Boolean = first.compareTo(second) == 0
}

object n_2 {
    /** The unit type bits of a packed TextUnit (Sp = 1 shl 32, Em = 2 shl 32). */
    @JvmStatic fun b(textUnit: Long): Long = textUnit and 0xFF00000000L

    /** The value of a packed TextUnit. */
    @JvmStatic fun c(textUnit: Long): Float = Float.fromBits((textUnit and 0xFFFFFFFFL).toInt())
}

object o_2 {
    @JvmStatic fun a(first: Long, second: Long): Boolean = first == second
}
