/*
 * Stands in for an androidx.compose.ui.text name: x0.w_2 = TextStyle as Java builds it (a small
 * class because Java calls its constructor; [style] is the real TextStyle).
 */
package x0

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import bridge.textUnitOf

/**
 * TextStyle(fontSize, fontWeight, fontFamily, letterSpacing, lineHeight) from packed text units;
 * [mask] is the default-argument mask of the TextStyle constructor (bit 7 set: letterSpacing
 * keeps its default).
 */
class w_2(
    fontSize: Long,
    fontWeight: C0.A_2,
    fontFamily: C0.s_2,
    letterSpacing: Long,
    lineHeight: Long,
    mask: Int,
) {
    @JvmField
    val style: TextStyle = TextStyle(
        fontSize = textUnitOf(fontSize),
        fontWeight = fontWeight.weight,
        fontFamily = fontFamily.family,
        letterSpacing = if (mask and 0x80 != 0) TextUnit.Unspecified else textUnitOf(letterSpacing),
        lineHeight = textUnitOf(lineHeight),
    )
}
