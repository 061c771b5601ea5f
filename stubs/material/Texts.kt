/* Stands in for material3's Text under a renamed holder (`material.Texts.Text`, the lowered Text(String, …)). */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Texts {
    /** Same arguments as material3 Text(String, …) in lowered form; see G.j0_2.b. */
    @JvmStatic
    fun Text(
        text: String?, modifier: Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = G.j0_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}
