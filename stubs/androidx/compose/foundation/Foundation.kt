/*
 * Stands in for a minified foundation class: `a_2.b` is BackgroundKt's Modifier.background(color,
 * shape).
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import bridge.colorOf

object a_2 {
    /** Modifier.background(color, shape); the colour may be packed bits or a Color. */
    @JvmStatic
    fun b(modifier: Modifier, color: Any?, shape: Shape): Modifier = modifier.background(colorOf(color), shape)
}
