/*
 * Stands in for the minified material3 names: `G.E_2.a` the lowered CircularProgressIndicator,
 * `G.k0_2` the Typography built from Java.
 * The lowered calls pass a default mask; a set bit means "use the library's default".
 */
package G

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import bridge.colorOf
import bridge.run

object E_2 {
    /** material3 CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier?, color: Any?, strokeWidth: Float, trackColor: Any?, strokeCap: Int, composer: Composer, changed: Int, default: Int) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        composer.run {
            CircularProgressIndicator(
                modifier = if (given(0)) modifier ?: Modifier else Modifier,
                color = if (given(1)) colorOf(color) else ProgressIndicatorDefaults.circularColor,
                strokeWidth = if (given(2)) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
                trackColor = if (given(3)) colorOf(trackColor) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
                strokeCap = if (given(4)) when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt } else ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
            )
        }
    }
}

/**
 * The app's Typography as Java builds it: the nine styles it passes, in order, fill titleLarge,
 * titleMedium, titleSmall, bodyMedium, labelSmall, bodySmall, labelLarge, bodyLarge and
 * headlineLarge; the rest keep material3's defaults. [typography] is the real value.
 */
class k0_2(
    titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle, bodyMedium: TextStyle,
    labelSmall: TextStyle, bodySmall: TextStyle, labelLarge: TextStyle, bodyLarge: TextStyle,
    headlineLarge: TextStyle, @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    @JvmField
    val typography = Typography(
        headlineLarge = headlineLarge, titleLarge = titleLarge, titleMedium = titleMedium, titleSmall = titleSmall,
        bodyLarge = bodyLarge, bodyMedium = bodyMedium, bodySmall = bodySmall, labelLarge = labelLarge, labelSmall = labelSmall,
    )
}
