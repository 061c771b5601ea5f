/*
 * Stands in for androidx.compose.ui.geometry names on packed values: Z.a_2 = CornerRadius
 * (b = x, c = y), Z.c_2 = Offset (d = x, e = y; field d = Offset.Unspecified),
 * Z.f_2 = Size (c = minDimension).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package Z

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

object a_2 {
    @JvmStatic fun b(radius: Long): Float = CornerRadius(radius).x
    @JvmStatic fun c(radius: Long): Float = CornerRadius(radius).y
}

object c_2 {
    /** Offset.Unspecified, packed. */
    @JvmField val d: Long = Offset.Unspecified.packedValue

    @JvmStatic fun d(offset: Long): Float = Offset(offset).x
    @JvmStatic fun e(offset: Long): Float = Offset(offset).y
}

object f_2 {
    @JvmStatic fun c(size: Long): Float = Size(size).minDimension
}
