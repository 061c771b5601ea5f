/*
 * Stands in for material3's Text as the lowered code calls it (`material.Texts.Text`): the
 * Text(String, …) arguments in order plus the composer, changed flags and a default mask, where a
 * set bit means "use the library's default".
 */
package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import bridge.colorOf
import bridge.run
import bridge.textOverflowOf
import bridge.textUnitOf

object Texts {
    /** material3 Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     *  textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun Text(
        text: String?, modifier: Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // Unlike material3's own Text, which takes a non-null String, a null text here is shown as
        // an empty string, and bit 0 of default is never read.
        fun given(bit: Int) = default and (1 shl bit) == 0
        composer.run {
            // The changed and changed1 arguments are ignored and are not passed on to material3's
            // Text, unlike the library's lowered call, which uses those bits when deciding to
            // skip.
            androidx.compose.material3.Text(
                text = text ?: "",
                modifier = if (given(1)) modifier ?: Modifier else Modifier,
                color = if (given(2)) colorOf(color) else androidx.compose.ui.graphics.Color.Unspecified,
                fontSize = if (given(3)) textUnitOf(fontSize) else TextUnit.Unspecified,
                fontStyle = if (given(4)) fontStyle as FontStyle? else null,
                fontWeight = if (given(5)) fontWeight as FontWeight? else null,
                fontFamily = if (given(6)) fontFamily as FontFamily? else null,
                letterSpacing = if (given(7)) textUnitOf(letterSpacing) else TextUnit.Unspecified,
                textDecoration = if (given(8)) textDecoration as TextDecoration? else null,
                textAlign = if (given(9)) textAlign as TextAlign? else null,
                lineHeight = if (given(10)) textUnitOf(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11)) textOverflowOf(overflow) else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                onTextLayout = if (given(15)) onTextLayout as ((TextLayoutResult) -> Unit)? else null,
                style = if (given(16)) style as TextStyle else LocalTextStyle.current,
            )
        }
    }
}
