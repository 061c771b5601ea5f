/*
 * Stands in for minified foundation classes: `a_2.b` is BackgroundKt's Modifier.background(color,
 * shape); `b_2.a` is the inspector-only piece that focusGroup() puts in front of its focus
 * properties (it changes nothing, so it is the empty Modifier here).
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

object b_2 {
    /** focusGroup()'s inspector element. */
    @JvmField
    val a: Modifier = Modifier
}
