/*
 * Stands in for androidx.compose.ui.unit names on packed values: J0.a_2 = Constraints
 * (d = hasBoundedWidth, g = maxHeight, h = maxWidth, j = minWidth), J0.e_2 = Dp (a = equals),
 * J0.n_2 = TextUnit (b = raw unit type, c = value), J0.o_2 = TextUnitType (a = equals).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package J0

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitType
import bridge.textUnitOf

object a_2 {
    @JvmStatic fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth
    @JvmStatic fun g(constraints: Long): Int = Constraints(constraints).maxHeight
    @JvmStatic fun h(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun j(constraints: Long): Int = Constraints(constraints).minWidth
}

object e_2 {
    @JvmStatic fun a(first: Float, second: Float): Boolean = Dp(first) == Dp(second)
}

object n_2 {
    @JvmStatic fun b(textUnit: Long): Long = textUnitOf(textUnit).rawType

    @JvmStatic fun c(textUnit: Long): Float = textUnitOf(textUnit).value
}

object o_2 {
    @JvmStatic fun a(first: Long, second: Long): Boolean = TextUnitType(first) == TextUnitType(second)
}
