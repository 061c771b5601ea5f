/* Stands in for the Offset(x, y) factory (i0.c_2.h), returning the packed offset. */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package i0

import androidx.compose.ui.geometry.Offset

object c_2 {
    @JvmStatic fun h(x: Float, y: Float): Long = Offset(x, y).packedValue
}
