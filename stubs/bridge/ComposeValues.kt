/*
 * Helpers for the foundation/material3 bridges: lowered code hands colours and text units over as
 * raw packed Longs (the JVM form of the Color and TextUnit value classes) or boxed; these turn
 * either form back into the real value class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package bridge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** A colour given as a packed Long or as a Color; null means unspecified. */
fun colorOf(value: Any?): Color = when (value) {
    is Color -> value
    is Long -> Color(value.toULong())
    null -> Color.Unspecified
    else -> error("not a colour: $value")
}

/** A text unit given as its packed Long. */
fun textUnitOf(packed: Long): TextUnit = TextUnit(packed)

/** A text overflow given as its Int value (1 clip, 2 ellipsis, 3 visible). */
fun textOverflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}
