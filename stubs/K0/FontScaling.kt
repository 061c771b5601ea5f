/*
 * Stands in for androidx.compose.ui.unit.fontscaling names: K0.a_2 = FontScaleConverter,
 * K0.b_2.a = FontScaleConverterFactory.forScale.
 */
package K0

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

typealias a_2 = FontScaleConverter

object b_2 {
    @JvmStatic fun a(fontScale: Float): FontScaleConverter? = FontScaleConverterFactory.forScale(fontScale)
}
